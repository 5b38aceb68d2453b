package com.soltanix.youhuigo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Screens set their content in initDatabindView, colour the status bar in initHeaderView and wire
 * their views in initViews, called in that order from onCreate.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatabindView();
        initHeaderView();
        initViews();
    }

    protected void initDatabindView() {
    }

    protected void initHeaderView() {
    }

    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
    }

    /** Runs the action once the camera and storage permissions are granted. */
    protected void checkCameraAndStoragePermission(Runnable action) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            action.run();
                        }
                    }
                });
    }
}
