/*
 * Lets the user pick two identity-card photos, front and back, and shows a reduced preview of each
 * in its own image view. A click on either image goes through checkCameraAndStoragePermission with
 * a Runnable that records the side in typePicture and opens the AidPhotoController picker. The
 * picker's result arrives in onActivityResult and is handed to the controller, whose delegate then
 * reads typePicture to choose the view. Because that field is shared, the side chosen last decides
 * where any later result lands.
 */
package com.soltanix.youhuigo.ui.act.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.ActivityAuthBinding;
import com.soltanix.youhuigo.uitils.photo.AidPhotoController;
import com.soltanix.youhuigo.uitils.photo.VideoUtil;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.File;

public class AuthActivity extends BaseActivity {

    /**
     * Assigned in initDatabindView; initViews and the delegate dereference it, so that setup must
     * come first.
     */
    private ActivityAuthBinding binding;
    AidPhotoController aidPhotoController = null;

    private String faceKey;
    private String backKey;

    /**
     * Values for typePicture, which starts at 0 and so matches neither branch in the delegate
     * until the user taps a card image; a result arriving before that is ignored.
     */
    final static int TYPE_PICTURE_FRONT = 1;
    final static int TYPE_PICTURE_BACK = 2;
    private int typePicture;


    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);

    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();
    }


    @Override
    protected void initViews() {
        super.initViews();

        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("实名认证");
        ll_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The activity is the listener for all three views; onClick below only routes the two card
        // images.
        binding.ivFace.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);


        // Created once here and used by the picker calls and onActivityResult, so both depend on
        // initViews having run.
        aidPhotoController = new AidPhotoController(this);
        aidPhotoController.setDelegate(new AidPhotoController.IAidPhotoControllerDelegate() {

            public void onResult(final File imagePath, final String BasePhoto) {
                if (AuthActivity.this == null || AuthActivity.this.isFinishing())
                    return;
                // The view updates are posted with runOnUiThread, so the delegate may be called
                // from any thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (typePicture == TYPE_PICTURE_FRONT) {
                            // A null BasePhoto counts as no photo: the front placeholder icon is
                            // restored instead of a preview.
                            if (BasePhoto != null) {
                                // Both sides decode from the file path with the same bounds of 480
                                // and 800 rather than loading the raw image.
                                Bitmap bitmap = VideoUtil.getSmallBitmap(imagePath.getAbsolutePath(), 480, 800);
                                binding.ivFace.setImageBitmap(bitmap);
                            } else {
                                binding.ivFace.setImageResource(R.mipmap.icon_card_face);
                            }
                        } else if (typePicture == TYPE_PICTURE_BACK) {

                            if (BasePhoto != null) {
                                Bitmap bitmap = VideoUtil.getSmallBitmap(imagePath.getAbsolutePath(), 480, 800);
                                binding.ivBack.setImageBitmap(bitmap);
                            } else {
                                binding.ivBack.setImageResource(R.mipmap.icon_card_back);
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.iv_face) {
            chooseIdentityFront();
        } else if (id == R.id.iv_back) {
            chooseIdentityBack();
        }

    }

    private void chooseIdentityBack() {

        checkCameraAndStoragePermission(new Runnable() {
            public void run() {
                // The side is set inside the Runnable, just before the picker opens, so it only
                // changes when the picker is actually shown.
                typePicture = TYPE_PICTURE_BACK;
                aidPhotoController.showPicker(AuthActivity.this);

            }
        });

    }

    private void chooseIdentityFront() {

        checkCameraAndStoragePermission(new Runnable() {
            public void run() {
                typePicture = TYPE_PICTURE_FRONT;
                aidPhotoController.showPicker(AuthActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The controller needs every result passed through here; without this call the delegate
        // never fires.
        aidPhotoController.onActivityResult(requestCode, resultCode, data);

    }
}
