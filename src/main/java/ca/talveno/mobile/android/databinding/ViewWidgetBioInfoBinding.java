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

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_bio_info layout; the concrete subclass writes the two bindable
 * fields and schedules rebinds.
 */
public abstract class ViewWidgetBioInfoBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LabelListItemViewModel mViewModel;

  protected ViewWidgetBioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the view updates on the
   * next binding pass, not immediately.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LabelListItemViewModel viewModel);

  @Nullable
  public LabelListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetBioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetBioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetBioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ViewWidgetBioInfoBinding>inflateInternal(inflater, R.layout.view_widget_bio_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetBioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetBioInfoBinding>inflateInternal(inflater, R.layout.view_widget_bio_info, root, attachToRoot, component);
  }

  public static ViewWidgetBioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetBioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a ClassCastException if the view was inflated from a different layout whose binding
    // is not this type.
    return (ViewWidgetBioInfoBinding)bind(component, view, R.layout.view_widget_bio_info);
  }
}
