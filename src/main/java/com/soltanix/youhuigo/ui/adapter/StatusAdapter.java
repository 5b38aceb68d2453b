/*
 * Binds a list of StatusResponse items to rows of the item_status layout, each showing statusDesc
 * and a vertical connector line. The list is held by reference, and a row tap is reported by
 * position to an optional listener set through setOnClickStatusListener.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.StatusResponse;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    private List<StatusResponse> list;
    public Context context;

    public StatusAdapter(List<StatusResponse> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StatusHolder(LayoutInflater.from(context).inflate(R.layout.item_status, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StatusHolder statusHolder, final int position) {

        StatusResponse entity = list.get(position);

        statusHolder.tv_name.setText(entity.statusDesc);

        // The connector line is hidden only on the last row. The else branch is needed because
        // holders are recycled, so a holder that once showed the last row must get its line back.
        // With three items, positions 0 and 1 show the line and position 2 hides it.
        if (position == list.size() - 1) {
            statusHolder.vline.setVisibility(View.GONE);
        } else {
            statusHolder.vline.setVisibility(View.VISIBLE);
        }

        statusHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on; with no listener set, taps do
                // nothing.
                if (onClickStatusListener != null) {
                    onClickStatusListener.clickStatus(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return list == null ? 0 : list.size();
    }

    public class StatusHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public View vline;

        public StatusHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            vline = itemView.findViewById(R.id.vline);
        }
    }

    public onClickStatusListener onClickStatusListener;

    public void setOnClickStatusListener(StatusAdapter.onClickStatusListener onClickStatusListener) {
        this.onClickStatusListener = onClickStatusListener;
    }

    public interface onClickStatusListener {

        void clickStatus(int position);
    }
}
