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

import com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_ad_label_bottom; the ad field is the nested binding for the included
 * ad_label_bottom layout.
 */
public abstract class ViewWidgetAdLabelBottomBinding extends ViewDataBinding {
  @NonNull
  public final AdLabelBottomBinding ad;

  /**
   * Bindable fields are written only through the abstract setters so the subclass can mark dirty
   * flags.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected AdWidgetViewModel mViewModel;

  protected ViewWidgetAdLabelBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLabelBottomBinding ad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
  }

  /**
   * Setting this also pushes the wrapper into the nested ad binding on the next pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Only the ad view model inside the widget model is forwarded to the included layout.
   */
  public abstract void setViewModel(@Nullable AdWidgetViewModel viewModel);

  @Nullable
  public AdWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetAdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetAdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation resolves the concrete subclass through the generated mapper for this layout id.
    return ViewDataBinding.<ViewWidgetAdLabelBottomBinding>inflateInternal(inflater, R.layout.view_widget_ad_label_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetAdLabelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetAdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from a container are not applied.
    return ViewDataBinding.<ViewWidgetAdLabelBottomBinding>inflateInternal(inflater, R.layout.view_widget_ad_label_bottom, null, false, component);
  }

  public static ViewWidgetAdLabelBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewWidgetAdLabelBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view did not come from view_widget_ad_label_bottom.
    return (ViewWidgetAdLabelBottomBinding)bind(component, view, R.layout.view_widget_ad_label_bottom);
  }
}
