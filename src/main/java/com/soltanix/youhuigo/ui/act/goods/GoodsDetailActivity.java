/*
 * Shows the detail of one goods item. It reads an id from the launching Intent and sets up a
 * vertical RecyclerView backed by GoodsDetailAdapter. It then requests the item's detail over the
 * network while a loading dialog is shown. On success, the response's previews, its details and
 * the whole response object go into the adapter, which is then refreshed on the main thread.
 */
package com.soltanix.youhuigo.ui.act.goods;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.IdRequest;
import com.soltanix.youhuigo.base.dto.response.GoodsDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityGoodsDetailBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.adapter.GoodsDetailAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;

public class GoodsDetailActivity extends BaseActivity {


    /**
     * Assigned in initDatabindView; initViews reads binding.llBack and binding.rv, so this must be
     * set before initViews runs.
     */
    private ActivityGoodsDetailBinding binding;
    private GoodsDetailAdapter goodsDetailAdapter ;

    private int id;


    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
    }

    protected void initHeaderView() {
        super.initHeaderView();

    }

    protected void initViews() {
        super.initViews();

        FontManager.resetFonts(this);

        // A missing "id" extra gives 0, and that 0 is still sent as the request id.
        id = getIntent().getIntExtra("id", 0);

        // Must run before requestGoods, because the response callback writes into
        // goodsDetailAdapter, which this call creates.
        initRefresherView();
        requestGoods();
        binding.llBack .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initRefresherView() {


        goodsDetailAdapter = new GoodsDetailAdapter(this);
        // Any child added without its own layout params gets full width and content height,
        // instead of the default wrap-content width.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(goodsDetailAdapter);

    }


    public void requestGoods(){

        LoadingDialog loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.show();
        IdRequest request = new IdRequest();
        request.id = id;
        OkHttpUtil.goodsDetail(this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // Dismissed before any other check, so the dialog closes on failure too and even
                // if the screen is finishing.
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                if (GoodsDetailActivity.this == null || GoodsDetailActivity.this.isFinishing()) {
                    return;
                }
                // View and adapter updates are posted to the main thread, whatever thread delivers
                // the callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A failed request changes nothing, so the list keeps whatever it showed
                        // before.
                        if (isSuccess) {
                            GoodsDetailResponse response = dto.getSuccessData(GoodsDetailResponse.class);

                            // The banner list, the image list and the full response are all set
                            // before the single notifyDataSetChanged redraws every row.
                            goodsDetailAdapter.setBannerList(response.previews);
                            goodsDetailAdapter.setImgList(response.details);
                            goodsDetailAdapter.setData(response);
                            goodsDetailAdapter.notifyDataSetChanged();

                        }

                    }
                });
            }
        });

    }
}
