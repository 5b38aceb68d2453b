/*
 * Declares the binding for the picker_camera_dialog layout: five public view fields for a camera
 * option, a photo option, their divider lines and a cancel option, each set once in the
 * constructor. The static inflate and bind methods are the entry points. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * either inflate the layout through inflateInternal or bind an existing view. A concrete subclass
 * supplies the actual view instances found in the layout.
 */
package com.soltanix.youhuigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltanix.youhuigo.R;

public abstract class PickerCameraDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView vactionCamera;

  @NonNull
  public final View vactionCameraLine;

  @NonNull
  public final TextView vactionCancel;

  @NonNull
  public final TextView vactionPhoto;

  @NonNull
  public final View vactionPhotoLine;

  /**
   * _localFieldCount is the number of observed local fields passed on to ViewDataBinding; the view
   * arguments arrive already cast by the subclass and are stored in the final fields.
   */
  protected PickerCameraDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vactionCamera, View vactionCameraLine, TextView vactionCancel, TextView vactionPhoto,
      View vactionPhotoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vactionCamera = vactionCamera;
    this.vactionCameraLine = vactionCameraLine;
    this.vactionCancel = vactionCancel;
    this.vactionPhoto = vactionPhoto;
    this.vactionPhotoLine = vactionPhotoLine;
  }

  @NonNull
  public static PickerCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; with false, root only supplies
    // layout parameters for it.
    return ViewDataBinding.<PickerCameraDialogBinding>inflateInternal(inflater, R.layout.picker_camera_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PickerCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with a null parent and attachToRoot false, so the root view gets no
    // layout parameters from a container.
    return ViewDataBinding.<PickerCameraDialogBinding>inflateInternal(inflater, R.layout.picker_camera_dialog, null, false, component);
  }

  public static PickerCameraDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerCameraDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a picker_camera_dialog layout; the base bind result is cast to
    // this type.
    return (PickerCameraDialogBinding)bind(component, view, R.layout.picker_camera_dialog);
  }
}
