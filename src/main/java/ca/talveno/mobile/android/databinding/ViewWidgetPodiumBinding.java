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
import ca.talveno.mobile.android.common.view.TouchDisabledRecyclerView;

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the podium widget layout; the Impl subclass holds the binding logic.
 */
public abstract class ViewWidgetPodiumBinding extends ViewDataBinding {

  @NonNull
  public final TouchDisabledRecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ListWidgetViewModel mViewModel;

  /**
   * Local field count and views come from the Impl, which reads them from the mapped bindings
   * array.
   */
  protected ViewWidgetPodiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchDisabledRecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot follows the usual LayoutInflater
   * rules.
   */
  @NonNull
  public static ViewWidgetPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds against view_widget_podium; other layouts are rejected by the binding lookup.
    return ViewDataBinding.<ViewWidgetPodiumBinding>inflateInternal(inflater, R.layout.view_widget_podium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root params are not applied.
    return ViewDataBinding.<ViewWidgetPodiumBinding>inflateInternal(inflater, R.layout.view_widget_podium, null, false, component);
  }

  public static ViewWidgetPodiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPodiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_widget_podium.
    return (ViewWidgetPodiumBinding)bind(component, view, R.layout.view_widget_podium);
  }
}
