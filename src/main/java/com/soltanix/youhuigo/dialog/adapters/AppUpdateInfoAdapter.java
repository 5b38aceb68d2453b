/*
 * Shows a list of strings in a RecyclerView, one row per entry. Rows are inflated from
 * app_update_item, each holder keeps its tv_content TextView, and binding sets that view's text to
 * the string at the row's position.
 */
package com.soltanix.youhuigo.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;

import java.util.List;

public class AppUpdateInfoAdapter extends RecyclerView.Adapter<AppUpdateInfoAdapter.UpdateHolder> {

    private List<String> mInfoList;
    private Context mContext;


    public AppUpdateInfoAdapter(List<String> infoList, Context context) {
        this.mInfoList = infoList;
        this.mContext = context;
    }

    @Override
    public UpdateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // without adding it; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.app_update_item, parent, false);
        return new UpdateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UpdateHolder holder, int position) {
        holder.tv_content.setText(mInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and onBindViewHolder is never reached.
        return mInfoList == null ? 0 : mInfoList.size();
    }

    public class UpdateHolder extends RecyclerView.ViewHolder {
        public TextView tv_content;

        public UpdateHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
