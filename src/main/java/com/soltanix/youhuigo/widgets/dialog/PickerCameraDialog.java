/*
 * A full-width choice dialog with camera, photo and cancel actions, built from a data-bound
 * layout. Each action dismisses the dialog. The camera and photo actions then call the listener
 * stored through the matching setter, if there is one. The listeners are read only at click time,
 * so they can be set before or after the dialog is shown.
 */
package com.soltanix.youhuigo.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.PickerCameraDialogBinding;
import com.soltanix.youhuigo.uitils.CommonUtils;

public class PickerCameraDialog extends Dialog {

    PickerCameraDialogBinding binding;

    View.OnClickListener onCameraClickListener,onPhotoClickListener;
    public PickerCameraDialog(@NonNull Context context) {
        // Only the one-argument constructor inflates the layout and wires the clicks. The themed
        // constructor alone gives a dialog with no content.
        this(context, R.style.theme_picker_camera_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must be called before setContentView, or Android throws, so it comes
        // first here.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.picker_camera_dialog,null, false);
        // The width is the screen width from CommonUtils and the height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(CommonUtils.measureScreenWidth(context),ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);
        binding.vactionCancel.setOnClickListener(v -> dismiss());
        binding.vactionCamera.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs. With no listener set, the tap only
            // closes the dialog.
            dismiss();
            if (onCameraClickListener != null)
                onCameraClickListener.onClick(view);
        });
        binding.vactionPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onPhotoClickListener != null)
                    onPhotoClickListener.onClick(view);
            }
        });
    }

    public PickerCameraDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnPhotoClickListener(View.OnClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }
}
