/*
 * Lets a screen take a photo with the camera or pick one from the gallery, then compresses it and
 * hands the file and its Base64 text to a delegate. The host is stored as a plain Object and must
 * be a Fragment or an Activity; each open method first asks for permissions through XXPermissions
 * and then starts an activity under request code 10006 (camera) or 10004 (gallery). The host must
 * pass its own onActivityResult calls on to this class, which sends camera results to uploadImage
 * and gallery results to handlePhoto. photoFile carries the camera's target file from
 * displayCameraPage to the result. Both paths end in a Luban compression whose success callback
 * reads the output through VideoUtil.getImageBase64 and calls the delegate.
 */
package com.soltanix.youhuigo.uitils.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.MyApplication;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.widgets.dialog.PickerCameraDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片选取管理器
 */

public class AidPhotoController {


    /**
     * Receives the compressed file and its Base64 encoding once per successful compression;
     * nothing is called when compression fails or the user cancels.
     */
    public interface IAidPhotoControllerDelegate {
        void onResult(File file, String str_base64);
    }
    /**
     * Host that launches activities and receives results; with any type other than Fragment or
     * Activity the open methods return early and no activity starts.
     */
    Object activity;
    private IAidPhotoControllerDelegate delegate;



    /**
     * Written by displayCameraPage before the camera starts and read back when result 10006
     * arrives, so a second capture started before the first returns replaces the target.
     */
    File photoFile;

    /**
     * Falls back to the application instance when the host is neither a Fragment nor an Activity.
     */
    public Context getContext(){
        if (activity instanceof Fragment) {
            return ((Fragment)activity).getActivity();
        } else if (activity instanceof Activity) {
            return (Activity)activity;
        }else{
            return MyApplication.instance;
        }
    }


    public void setDelegate(IAidPhotoControllerDelegate delegate) {
        this.delegate = delegate;
    }

    public AidPhotoController(Object activity) {
        this.activity = activity;
    }

    /**
     * The given Activity is used only to show the dialog; both buttons act on the host passed to
     * the constructor.
     */
    public void showPicker(Activity activity){
        PickerCameraDialog pickerCameraDialog = new PickerCameraDialog(activity);
        pickerCameraDialog.show();
        pickerCameraDialog.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });
        pickerCameraDialog.setOnPhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhoto();
            }
        });
    }

    public void openCamera(){
        XXPermissions xxPermissions = null;
        if (activity instanceof Fragment) {
            xxPermissions = XXPermissions.with((Fragment)activity);
        } else if (activity instanceof Activity) {
            xxPermissions = XXPermissions.with((Activity)activity);
        }

        // Null here means the host is neither supported type, so there is nothing to request
        // permissions from.
        if (xxPermissions == null) {
            return;
        }
        xxPermissions.permission("android.permission.CAMERA");
        xxPermissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");

        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted, so a partial grant
                // starts nothing, and the denial callback does nothing either.
                if (all) {
                    displayCameraPage();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }

    public void openPhoto(){
        XXPermissions xxPermissions = null;
        if (activity instanceof Fragment) {
            xxPermissions = XXPermissions.with((Fragment)activity);
        } else if (activity instanceof Activity) {
            xxPermissions = XXPermissions.with((Activity)activity);
        }

        if (xxPermissions == null) {
            return;
        }
        xxPermissions.permission("android.permission.CAMERA");
        xxPermissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");

        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The gallery needs only storage, so a denied camera still opens it.
                if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // ACTION_PICK on the external images collection lets the user choose one
                    // image, whose content URI comes back in the result Intent under code 10004.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                    if (activity instanceof Activity) {
                        ((Activity)activity).startActivityForResult(intent, 10004);
                    } else if (activity instanceof Fragment) {
                        ((Fragment)activity).startActivityForResult(intent, 10004);
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }


    public void displayCameraPage(){
        File dir = new File(Environment.getExternalStorageDirectory() + "/handpayimage");
        if (!dir.exists()){//不存在则创建
            dir.mkdirs();
        }
        // The millisecond timestamp gives each capture its own name; if the file already exists it
        // is reused rather than recreated.
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/handpayimage/save_cmpr_" + new Date().getTime()+ ".jpg");
        if (!imageFile.exists()){
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.toast(getContext(),"无法创建文件");
                return;
            }
        }
        // Stored before the launch because the camera result carries no path; the camera app
        // writes the picture into this file.
        this.photoFile = imageFile;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri imageUri = FileProvider.getUriForFile(getContext(), "com.soltanix.youhuigo.fileProvider", photoFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }

        // Launch failures such as no camera app are printed and swallowed, leaving the empty file
        // behind.
        try {
            if (activity instanceof Fragment) {
                ((Fragment)activity).startActivityForResult(intent, 10006);
            } else if (activity instanceof Activity) {
                ((Activity)activity).startActivityForResult(intent, 10006);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理拍照和相册选图的返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, is ignored; for the camera the
        // result Intent is not read because the image is already in photoFile.
        if(requestCode == 10006 && resultCode == Activity.RESULT_OK){
            uploadImage(this.photoFile);
        }else if (requestCode == 10004 && resultCode == Activity.RESULT_OK) {
            handlePhoto(data);
        }
        }

    /**
     * Compresses with Luban, where ignoreBy(100) sets the size in KB below which Luban leaves a
     * file as it is, then encodes the output and reports it to the delegate.
     */
    private void uploadImage(File file) {
        Luban.with(getContext())
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String str_base64 = VideoUtil.getImageBase64(file.getAbsolutePath());
                        System.out.println("图片长度为新图片路径"+file.getAbsolutePath());
                        System.out.println("图片长度为"+str_base64.length());
                        // Without a delegate the result is dropped.
                        if(delegate != null){
                            delegate.onResult(file, str_base64);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }).launch();
    }

    private void handlePhoto(Intent data) {
        Log.d("AidPhotoController", "onActivityResult:相册 "+data.getData().toString());
        // Resolver comes from the host, through its Activity when the host is a Fragment, and is
        // needed to read the picked content URI.
        ContentResolver contentResolver = null;
        if (activity instanceof Activity) {
            contentResolver = ((Activity)activity).getContentResolver();
        } else if (activity instanceof Fragment) {
            contentResolver = ((Fragment)activity).getActivity().getContentResolver();
        }

        // The picked image is copied into a new local file first so Luban can work on a plain file
        // path.
        File dir = new File(Environment.getExternalStorageDirectory() + "/handpayimage");
        if (!dir.exists()){//不存在则创建
            dir.mkdirs();
        }
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/handpayimage/save_cmpr_" + new Date().getTime()+ ".jpg");
        if (!imageFile.exists()){
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.toast(getContext(),"无法创建文件");
                return;
            }
        }

        final ContentResolver resolverFinal = contentResolver;
        // Copying and compressing run on a new worker thread so reading the content stream does
        // not block the calling thread; Luban is launched from this worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Try-with-resources closes both streams before Luban opens the file, so it
                    // sees the full copy.
                    try (InputStream is = resolverFinal.openInputStream(data.getData());
                         FileOutputStream stream = new FileOutputStream(imageFile)) {
                        byte[] buffer = new byte[1024];
                        int byteCount = 0;
                        while((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                            stream.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                        }

                        stream.flush();
                    }

                    // Same compression and delegate hand-off as uploadImage, applied to the copied
                    // file.
                    Luban.with(getContext())
                            .load(imageFile)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {

                                    String str_base64 = VideoUtil.getImageBase64(file.getAbsolutePath());
                                    System.out.println("图片长度为新图片路径"+file.getAbsolutePath());
                                    System.out.println("图片长度为"+str_base64.length());
                                    if(delegate != null){
                                        delegate.onResult(file, str_base64);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                            }).launch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }



}
