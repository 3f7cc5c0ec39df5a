package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the loading state of the substitutions widget, holding a loading view model and a
 * lifecycle wrapper. No views are exposed publicly.
 */
public abstract class ViewWidgetSoccerSubstitutionsLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * No view references are passed up. The subclass keeps the root and the included rows private.
   */
  protected ViewWidgetSoccerSubstitutionsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The subclass stores the model, raises its dirty bit and schedules a rebind. The views update
   * on the next pass.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The container is inflated with a null root and attachToRoot false, so the view is returned
    // detached.
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_loading, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the loading layout, because that layout id is passed through.
   */
  public static ViewWidgetSoccerSubstitutionsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerSubstitutionsLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSoccerSubstitutionsLoadingBinding)bind(component, view, R.layout.view_widget_soccer_substitutions_loading);
  }
}
