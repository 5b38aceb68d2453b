/*
 * Presents an update prompt that lists change lines in a vertical RecyclerView, with an update
 * button and a close icon that is hidden when the update is forced. Clicking the update button
 * only calls the registered clickItemUpdateListener. The caller then reports download progress
 * through setProgress, which hides the button and shows the progress row. Views are looked up once
 * in init and reused by setProgress afterwards.
 */
package com.soltanix.youhuigo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.dialog.adapters.AppUpdateInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateDialog extends Dialog {
    private AppUpdateInfoAdapter  adapter;
    private  List<String> list = new ArrayList<>();
    private String  url;
    private TextView tv_up;
    private LinearLayout ll_pb;
    private ProgressBar  progressBar;
    private TextView tv_pb;
    private Context context;
    private Boolean update;

    /**
     * With update true the close icon is hidden, leaving only code or the Dialog's default cancel
     * handling, which this class does not change, to close it.
     */
    public AppUpdateDialog(@NonNull Context context,boolean update,List<String> list,String link) {
        super(context);
        this.context = context;
        this.update = update;
        this.list = list;
        this.url = link;
        init();
    }

    /**
     * Callers must pass a positive total, because the percentage divides by it. Both values are
     * cast to int for the bar, so totals above Integer.MAX_VALUE wrap. For total 2000 and progress
     * 500, the bar shows 500 of 2000 and the label reads 25%.
     */
    public void setProgress(long total,long progress){
        ll_pb.setVisibility(View.VISIBLE);
        tv_up.setVisibility(View.GONE);

       progressBar.setMax((int) total);
       progressBar.setProgress((int) progress);
        tv_pb.setText((int) (progress * 100/total) + "%");
    }

    private void init() {
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
         tv_up  = findViewById(R.id.tv_up);
        ImageView iv_close = findViewById(R.id.iv_close);
         ll_pb  = findViewById(R.id.ll_pb);
         progressBar = findViewById(R.id.progress);
         tv_pb   = findViewById(R.id.tv_pb);

        if (update){
            iv_close.setVisibility(View.GONE);
        }else
        {
            iv_close.setVisibility(View.VISIBLE);
        }

        // The adapter gets the list from the constructor argument; nothing in this class changes
        // the list afterwards.
        adapter = new AppUpdateInfoAdapter(list, context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        tv_up.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no listener the button does nothing, and the dialog stays open either way.
                if (clickItemUpdateListener != null){
                    clickItemUpdateListener.update();
                }

            }

        });

        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUpdateDialog.this.dismiss();
            }
        });

    }

    public void setClickItemUpdateListener(clickItemUpdateListener lis){
        clickItemUpdateListener = lis;
    }

    /**
     * Public and settable directly or through setClickItemUpdateListener; it is read only when the
     * update button is clicked.
     */
    public clickItemUpdateListener clickItemUpdateListener;

    public interface clickItemUpdateListener{
        void update();
    }



}
