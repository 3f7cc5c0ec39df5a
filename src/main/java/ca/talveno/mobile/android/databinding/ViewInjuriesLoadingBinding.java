package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_injuries_loading layout; loadingContent holds the placeholder rows.
 */
public abstract class ViewInjuriesLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingContent;

  /**
   * Read on each rebind; change it through setLifecycleOwnerWrapper so a rebind is scheduled.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Bound to the root shimmer layout, not to loadingContent; change through setViewModel.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewInjuriesLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewInjuriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInjuriesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInjuriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so sizing from a parent is not applied.
    return ViewDataBinding.<ViewInjuriesLoadingBinding>inflateInternal(inflater, R.layout.view_injuries_loading, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewInjuriesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewInjuriesLoadingBinding>inflateInternal(inflater, R.layout.view_injuries_loading, root, attachToRoot, bindingComponent);
  }

  public static ViewInjuriesLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInjuriesLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_injuries_loading layout for the cast to hold.
    return (ViewInjuriesLoadingBinding)bind(bindingComponent, view, R.layout.view_injuries_loading);
  }
}
