/*
 * Collects pickup details for one order: the picker's name from the stored login, an optional note
 * of up to 100 characters, and up to three photos taken with the camera or chosen from the album.
 * imgList drives the horizontal thumbnail list through PickImageAdapter, with a "+" entry appended
 * while fewer than three photos are present. Tapping "+" asks for camera and storage permission,
 * then a dialog picks camera or album, and the results come back through onActivityResult. Submit
 * drops "+", uploads each photo separately, stores the returned keys in key1 to key3 by position,
 * and sends the pickup request once the success count equals the photo count. On success it posts
 * a RefreshOrderItemEvent and closes; on failure it resets the count and restores "+".
 */
package com.soltanix.youhuigo.ui.act.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.PickRequest;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.UploadImageResponse;
import com.soltanix.youhuigo.base.dto.response.entity.OrderResponseEntity;
import com.soltanix.youhuigo.databinding.ActivityPickedMsgBinding;
import com.soltanix.youhuigo.event.RefreshOrderItemEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.adapter.PickImageAdapter;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FileUpLoadUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.soltanix.youhuigo.widgets.dialog.PickerCameraDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickedMsgActivity extends BaseActivity {

    private ActivityPickedMsgBinding binding;
    /**
     * Local photo paths in display order, plus the ADD marker at the end whenever there are fewer
     * than MAX_IMG photos; the adapter, preview screen and submit all read this list.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private static final int REQUEST_PHOTO = 10000;//请求识别码（相册）
    private static final int REQUEST_CAMERA = 10001;//（相机）

    private PickImageAdapter pickImageAdapter;
    private OrderResponseEntity orderResponseEntity;
    /**
     * Passed back unchanged in the RefreshOrderItemEvent after a successful pickup.
     */
    private int select_index;//标识第几个item

    private int MAX_IMG = 3;//最多可以选择3张图片
    /**
     * Note length limit enforced in the text watcher below.
     */
    private int MAX_COUNT = 100;


    /**
     * The same literal is matched by PreviewImageActivity when it strips this entry out.
     */
    public static final String ADD = "add";//图片最后一条为"+"

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picked_msg);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX
                .with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();
    }


    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        // Registration needs at least one @Subscribe method on this class, which is why
        // refreshOrderItem exists; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The order's applyNo is read from this entity at submit time, so the caller must pass it
        // under "data".
        orderResponseEntity = (OrderResponseEntity) getIntent().getSerializableExtra("data");
        select_index = getIntent().getIntExtra("position", 0);
        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("取件信息");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SharedPreferencesUtils.getInstance(PickedMsgActivity.this);
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        // Without a stored login, setup stops here, so the submit button, note watcher and photo
        // list are never wired up.
        if (loginSmsResponse == null) {
            return;
        }
        binding.tvPickerName.setText(loginSmsResponse.realName);
        binding.tvSubmit.setOnClickListener(this);


        //输入框监听
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cutting to MAX_COUNT and calling setText fires this watcher again, but the text
                // is then exactly MAX_COUNT long, so it does not loop; for example, a
                // 105-character paste becomes the first 100 characters, and the cursor moves to
                // the end.
                if (editable.toString().length() > MAX_COUNT) {
                    String substring = editable.toString().substring(0, MAX_COUNT);
                    binding.etContent.setText(substring);
                    CommonUtils.toast(PickedMsgActivity.this, "最多可输入" + MAX_COUNT + "字");
                    binding.etContent.setSelection(substring.length());
                }
            }
        });

        //初始化rv图片
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvImg.setLayoutManager(layoutManager);

        // Starts with only "+", so an untouched screen has size 1, which submit treats as no
        // photos.
        imgList.add(ADD);
        pickImageAdapter = new PickImageAdapter(this, imgList);
        binding.rvImg.setAdapter(pickImageAdapter);
        pickImageAdapter.setSelectImageListener(new PickImageAdapter.selectImageListener() {
            @Override
            public void selectImage(int position) {
                // A tap on "+" starts permission, then picking; a tap on a photo opens the preview
                // at that position, with the full list including "+".
                if (imgList.get(position).equals(ADD)) {
                    requestPermissions(position);
                } else {
                    startActivity(new Intent(PickedMsgActivity.this, PreviewImageActivity.class).putExtra("data", imgList).putExtra("position", position));
                }
            }

            @Override
            public void deleteImage(int position) {
                // Keeps "+" present after a delete: with three photos and no "+", e.g. [a,b,c],
                // removing b and appending "+" gives [a,c,+]; with [a,b,+], the last entry is
                // already "+", so only the photo is removed, giving [a,+] or [b,+].
                if (imgList.size() >= MAX_IMG) {
                    if (imgList.get(imgList.size() - 1).equals(ADD)) {
                        imgList.remove(position);
                    } else {
                        imgList.remove(position);
                        imgList.add(ADD);
                    }
                } else {
                    imgList.remove(position);
                }
                // The adapter is given the list again before the refresh because onActivityResult
                // can replace imgList with a new object.
                pickImageAdapter.setImgList(imgList);
                pickImageAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 动态申请权限
     */
    private void requestPermissions(int position) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // pickImage runs only when every requested permission was granted; a partial grant does
        // nothing.
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //全部授予了所需权限
                            pickImage(position);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A toast appears only when the denial is permanent; an ordinary denial is
                        // silent, and tapping "+" again asks again.
                        if (doNotAskAgain) {
                            CommonUtils.toast(PickedMsgActivity.this, "请同意相机及存储权限");
                        }
                    }
                });

    }


    /**
     * 选择图片来源
     */
    private void pickImage(int position) {
        // The dialog only routes to openCamera or openPhoto; the position argument is not used to
        // place the new photo.
        PickerCameraDialog dialog = new PickerCameraDialog(this);
        dialog.show();
        dialog.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相机
                openCamera();
            }
        });
        dialog.setOnPhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相册
                openPhoto();
            }
        });
    }

    /**
     * 调用相机
     */
    public void openCamera() {
        // The REQUEST_CAMERA result is appended to the current photos in onActivityResult.
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, REQUEST_CAMERA);
    }

    /**
     * 调用相册
     */
    public void openPhoto() {
        // A copy, so a cancelled album leaves imgList and its "+" tile as they were.
        ArrayList<String> selected = new ArrayList<>(imgList);
        //移除“添加”占位项
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).equals(ADD)) {
                selected.remove(i);
            }
        }
        // The picker opens with the current photos preselected and caps the total at MAX_IMG; its
        // result replaces imgList as a whole rather than adding to it.
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(false)
                .setMaxSelectCount(MAX_IMG)
                .setSelected(selected)
                .canPreview(true)
                .start(PickedMsgActivity.this, REQUEST_PHOTO);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Counts successful uploads for the current submit; the request is sent when it equals the
     * number of photos.
     */
    private int pickImgCount;//取件时上传的图片数量对比上传后的数量
    /**
     * 提交
     */
    public void submit() {
        final String pickContent = binding.etContent.getText().toString();
        // A one-entry list is the lone "+", because "+" is only dropped once three photos are
        // present.
        if (imgList.size() == 1) {
            CommonUtils.toast(this, "请选择图片");
            return;
        }

        final LoadingDialog loadingDialog = new LoadingDialog(this, "提交中...");
        loadingDialog.show();
        // "+" must go before uploading so that every entry is a real path and imgList.size()
        // equals the number of uploads the count is compared against.
        if (imgList.get(imgList.size() - 1).equals(ADD)) {
            imgList.remove(imgList.size() - 1);
        }
        for (int i = 0; i < imgList.size(); i++) {
            int index = i;
            // Each upload reports asynchronously and captures its own index, so keys land in key1,
            // key2 or key3 by list position and not by completion order.
            FileUpLoadUtils.UpLoadPicture(this, imgList.get(i), new DtoCallback() {
                @Override
                public void onResponse(boolean isSuccess, DtoSerializable dto) {
                    if (isSuccess) {
                        if (index == 0) {
                            UploadImageResponse uploadImageResponse = dto.getSuccessData(UploadImageResponse.class);
                            key1 = uploadImageResponse.key;
                            pickImgCount++;
                            Log.e("--key1", key1);
                        }
                        if (index == 1) {
                            UploadImageResponse uploadImageResponse = dto.getSuccessData(UploadImageResponse.class);
                            key2 = uploadImageResponse.key;
                            pickImgCount++;
                            Log.e("--key2", key2);
                        }
                        if (index == 2) {
                            UploadImageResponse uploadImageResponse = dto.getSuccessData(UploadImageResponse.class);
                            key3 = uploadImageResponse.key;
                            pickImgCount++;
                            Log.e("--key3", key3);
                        }
                    } else if (loadingDialog.isShowing()) {
                        // The first failed upload ends this submit: the dialog closes, the count
                        // starts again from zero and "+" comes back, so the user can submit again.
                        loadingDialog.dismiss();
                        pickImgCount = 0;
                        if (imgList.size() < MAX_IMG) {
                            imgList.add(ADD);
                        }
                        pickImageAdapter.notifyDataSetChanged();
                        CommonUtils.toast(PickedMsgActivity.this, dto.getReturnMsg());
                    }

                    // Checked after every callback, so whichever upload finishes last triggers the
                    // request; e.g. two photos give size 2, and the request goes out when the
                    // second success raises pickImgCount to 2.
                    if (pickImgCount == imgList.size()) {
                        PickRequest pickRequest = new PickRequest();
                        // Only non-empty keys and the note are set, so with two photos key3 stays
                        // unset in the request.
                        pickRequest.applyNo = orderResponseEntity.applyNo;
                        if (!TextUtils.isEmpty(key1)) {
                            pickRequest.key1 = key1;
                        }
                        if (!TextUtils.isEmpty(key2)) {
                            pickRequest.key2 = key2;
                        }
                        if (!TextUtils.isEmpty(key3)) {
                            pickRequest.key3 = key3;
                        }
                        if (!TextUtils.isEmpty(pickContent)) {
                            pickRequest.getReason = pickContent;
                        }

                        OkHttpUtil.xiaoerToPick(PickedMsgActivity.this, pickRequest, new DtoCallback() {
                            @Override
                            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                                // The loading dialog is closed on both success and failure before
                                // the UI thread work runs.
                                if (loadingDialog != null) loadingDialog.dismiss();
                                if (PickedMsgActivity.this == null || PickedMsgActivity.this.isFinishing()) {
                                    return;
                                }
                                PickedMsgActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isSuccess) {
                                            CommonUtils.toast(PickedMsgActivity.this, "取件成功");
                                            // Carries the list position from the launching intent
                                            // so the listener can refresh that one order row.
                                            EventBus.getDefault().post(new RefreshOrderItemEvent(select_index, "DJJ"));
                                            finish();
                                        } else {
                                            // Reset so a later submit counts its uploads from
                                            // zero, with "+" back as before the submit.
                                            pickImgCount = 0;
                                            if (imgList.size() < MAX_IMG) {
                                                imgList.add(ADD);
                                            }
                                            pickImageAdapter.notifyDataSetChanged();
                                            CommonUtils.toast(PickedMsgActivity.this, dto.getReturnMsg());
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Upload keys from the last submit, kept in fields so the three upload callbacks can all write
     * to them.
     */
    private String key1;
    private String key2;
    private String key3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker with no data leaves imgList and its "+" unchanged.
        if (requestCode == REQUEST_PHOTO && data != null) {
            //选择相册返回
            ArrayList<String> select_list = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // With three photos the list is used as is; fewer get "+" appended, e.g. two picks
            // become [p1,p2,+].
            if (select_list.size() >= MAX_IMG) {
                imgList = select_list;
            } else {
                imgList = select_list;
                imgList.add(ADD);
            }
            pickImageAdapter.setImgList(imgList);
            pickImageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CAMERA && data != null) {
            //调用相机返回
            ArrayList<String> select_list = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);

            //移除“添加”占位项
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).equals(ADD)) {
                    imgList.remove(i);
                }
            }
            // The camera result is appended after removing "+", then "+" returns only while the
            // total is under MAX_IMG, e.g. [a,+] plus one shot gives [a,b,+], and [a,b,+] plus one
            // gives [a,b,c].
            imgList.addAll(select_list);
            if (imgList.size() < MAX_IMG) {
                imgList.add(ADD);
            }
            pickImageAdapter.setImgList(imgList);
            pickImageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so that the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty; it exists so that the registration in initViews has a subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderItem(RefreshOrderItemEvent event) {
    }
}
