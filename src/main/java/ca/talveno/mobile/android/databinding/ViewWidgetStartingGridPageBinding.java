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

import com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridListItemGroupViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding class for the starting grid page layout; the concrete subclass supplies the setters
 * and the binding logic.
 */
public abstract class ViewWidgetStartingGridPageBinding extends ViewDataBinding {
  @NonNull
  public final TouchDisabledRecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected StartingGridListItemGroupViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which sizes its observer slots from
   * it.
   */
  protected ViewWidgetStartingGridPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchDisabledRecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable StartingGridListItemGroupViewModel viewModel);

  @Nullable
  public StartingGridListItemGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStartingGridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingGridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWidgetStartingGridPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingGridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the starting grid page layout; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<ViewWidgetStartingGridPageBinding>inflateInternal(inflater, R.layout.view_widget_starting_grid_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingGridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetStartingGridPageBinding>inflateInternal(inflater, R.layout.view_widget_starting_grid_page, null, false, component);
  }

  @Deprecated
  public static ViewWidgetStartingGridPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the starting grid page layout.
    return (ViewWidgetStartingGridPageBinding)bind(component, view, R.layout.view_widget_starting_grid_page);
  }
}
