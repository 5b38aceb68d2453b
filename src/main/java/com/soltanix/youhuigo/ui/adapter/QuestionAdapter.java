/*
 * Binds each QuestionResponse's title and content into an item_question row. Tapping the ll_open
 * area collapses or expands the content. The expanded state is read from the content view's own
 * visibility rather than kept in the data, and the arrow icon is swapped to match on every tap.
 */
package com.soltanix.youhuigo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.QuestionResponse;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    /**
     * May be null, which gives zero rows.
     */
    public List<QuestionResponse> list;
    private Context context;

    public QuestionAdapter(List<QuestionResponse> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public QuestionAdapter.QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the layout's own params apply.
        return new QuestionHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull QuestionAdapter.QuestionHolder holder, int position) {
        // position is in range because getItemCount returns this list's size.
        QuestionResponse questionResponse = list.get(position);
        holder.tv_title.setText(questionResponse.title);
        holder.tv_content.setText(questionResponse.content);
        // toggles the answer text and swaps the arrow icon
         holder.ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current visibility decides the direction, so each tap flips the row from
                // whichever state it is in.
                if (holder.tv_content.getVisibility() == View.VISIBLE) {
                    // GONE rather than INVISIBLE frees the answer's space, so the row shrinks when
                    // collapsed.
                    holder.tv_content.setVisibility(View.GONE);
                    // The arrow is set as the ImageView's background drawable, not as its image
                    // source.
                    holder.iv_open.setBackground(context.getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.iv_open.setBackground(context.getResources().getDrawable(R.mipmap.icon_gray_down));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero when no list is set.
        return list == null ? 0 : list.size();
    }
    /**
     * Looks up each child view once per created row, including vline, which binding does not use.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_content;
         public LinearLayout ll_open;
        public View vline;
        public ImageView iv_open;




        public QuestionHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_open = itemView.findViewById(R.id.iv_open);
             ll_open = itemView.findViewById(R.id.ll_open);
            vline = itemView.findViewById(R.id.vline);
        }
    }






}
