/*
 * Shows the picked photos full-screen in a swipeable pager, starting at the tapped one. The path
 * list from the intent has its "add" entry removed, one ImageView per path is built up front and
 * loaded with Glide, and MyAdapter hands those same views to the ViewPager, whose page listener
 * keeps the "n/total" counter current.
 */
package com.soltanix.youhuigo.ui.act.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.ActivityPreviewImageBinding;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageActivity extends BaseActivity {
    private ActivityPreviewImageBinding binding;
    private List<String> imageList = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    private int index;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_image);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageList = (List<String>) getIntent().getSerializableExtra("data");
        //移除“添加”占位项
        for (int i = 0; i < imageList.size(); i++) {
            // Matches PickedMsgActivity.ADD; since "+" is always last, removing it leaves the
            // tapped photo's index unchanged.
            if (imageList.get(i).equals("add")) {
                imageList.remove(i);
            }
        }
        index = getIntent().getIntExtra("position", 0);
        // The counter is one-based, e.g. position 0 of two photos shows "1/2".
        binding.tvNum.setText(index + 1 + "/" + imageList.size());
        for (int i = 0; i < imageList.size(); i++) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(imageList.get(i)).into(imageView);
            views.add(imageView);

        }


        // The adapter reads views, so every ImageView must be built before it is set.
        binding.vp.setAdapter(new MyAdapter());
        binding.vp.setCurrentItem(index);
        binding.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tvNum.setText(position + 1 + "/" + imageList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the prebuilt views by position instead of creating pages, so the page count always
     * equals the number of photos.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }
    }
}
