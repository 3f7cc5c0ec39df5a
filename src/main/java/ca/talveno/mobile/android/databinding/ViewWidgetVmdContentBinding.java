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
import ca.talveno.mobile.android.binding.ComposeViewModelView;

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the view_widget_vmd_content layout, whose one view is composeView. The subclass
 * supplies the setters that store the variables and schedule a rebind.
 */
public abstract class ViewWidgetVmdContentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeViewModelView composeView;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Stays null until setViewModel is called. The getter returns the last value set.
   */
  @Bindable
  protected VMDWidgetViewModel mViewModel;

  /**
   * composeView must be the view from this layout, because callers reach it directly through this
   * field.
   */
  protected ViewWidgetVmdContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeViewModelView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable VMDWidgetViewModel viewModel);

  @Nullable
  public VMDWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetVmdContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. With no parent, the layout attributes on the XML root
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetVmdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetVmdContentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_vmd_content, null, false, component);
  }

  @NonNull
  public static ViewWidgetVmdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetVmdContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetVmdContentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_vmd_content, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated view_widget_vmd_content layout.
   */
  public static ViewWidgetVmdContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetVmdContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetVmdContentBinding)bind(component, view, R.layout.view_widget_vmd_content);
  }
}
