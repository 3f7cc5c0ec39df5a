package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for the view_video_loading_indicator layout, exposing its progress indicator; the
 * concrete subclass fills the field.
 */
public abstract class ViewVideoLoadingIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The field count is forwarded to the base so it can size its observed-field tracking.
   */
  protected ViewVideoLoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  @NonNull
  public static ViewVideoLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so any adapters it registers apply here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVideoLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only supplies layout params and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ViewVideoLoadingIndicatorBinding>inflateInternal(inflater, R.layout.view_video_loading_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVideoLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewVideoLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ViewVideoLoadingIndicatorBinding>inflateInternal(inflater, R.layout.view_video_loading_indicator, null, false, component);
  }

  public static ViewVideoLoadingIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewVideoLoadingIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_video_loading_indicator; another layout
    // fails here.
    return (ViewVideoLoadingIndicatorBinding)bind(component, view, R.layout.view_video_loading_indicator);
  }
}
