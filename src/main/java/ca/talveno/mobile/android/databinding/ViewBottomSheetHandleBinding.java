package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

//CHECKSTYLE:OFF
public abstract class ViewBottomSheetHandleBinding extends ViewDataBinding {
  protected ViewBottomSheetHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewBottomSheetHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomSheetHandleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from view_bottom_sheet_handle.
    return (ViewBottomSheetHandleBinding) bind(component, view, R.layout.view_bottom_sheet_handle);
  }

  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that binding adapters resolve the same way as in the other
    // inflate overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewBottomSheetHandleBinding)inflateInternal(inflater, R.layout.view_bottom_sheet_handle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached from any parent, so sizing from a parent's layout params is not applied.
    return (ViewBottomSheetHandleBinding)inflateInternal(inflater, R.layout.view_bottom_sheet_handle, null, false, component);
  }
}
//CHECKSTYLE:ON
