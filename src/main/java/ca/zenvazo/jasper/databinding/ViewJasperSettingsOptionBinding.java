package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the view_jasper_settings_option layout: a text label and a selected-state icon,
 * driven by a JasperOptionListItemViewModel.
 */
public abstract class ViewJasperSettingsOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView option;

  @NonNull
  public final ImageView selectedIcon;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Assigned only through setViewModel in the subclass, which also notifies BR.viewModel.
   */
  @Bindable
  protected JasperOptionListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected ViewJasperSettingsOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView option, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option = option;
    this.selectedIcon = selectedIcon;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperOptionListItemViewModel viewModel);

  @Nullable
  public JasperOptionListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. Pass attachToRoot as false when root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds only for
    // R.layout.view_jasper_settings_option.
    return ((ViewJasperSettingsOptionBinding)ViewDataBinding.<ViewJasperSettingsOptionBinding>inflateInternal(inflater, R.layout.view_jasper_settings_option, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ((ViewJasperSettingsOptionBinding)ViewDataBinding.<ViewJasperSettingsOptionBinding>inflateInternal(inflater, R.layout.view_jasper_settings_option, null, false, component));
  }

  /**
   * The view must have been inflated from view_jasper_settings_option, or the cast in the overload
   * below fails.
   */
  public static ViewJasperSettingsOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperSettingsOptionBinding)bind(component, view, R.layout.view_jasper_settings_option);
  }
}
