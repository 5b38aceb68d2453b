package com.soltanix.youhuigo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Tabs build their view in onCreateView; initHeaderView and then initViews run once it exists.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderView();
        initViews();
    }

    protected void initHeaderView() {
    }

    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
    }
}
