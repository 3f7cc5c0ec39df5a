package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Loading placeholder row with two entry placeholders, start and end.
 */
public abstract class ViewWidgetStartingGridListRowLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetStartingGridListItemLoadingBinding endItem;

  @NonNull
  public final ViewWidgetStartingGridListItemLoadingBinding startItem;

  /**
   * The subclass passes 2 local fields, one for each item.
   */
  protected ViewWidgetStartingGridListRowLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetStartingGridListItemLoadingBinding endItem,
      ViewWidgetStartingGridListItemLoadingBinding startItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endItem = endItem;
    this.startItem = startItem;
  }

  /**
   * The view must come from the row loading layout, or the cast fails.
   */
  public static ViewWidgetStartingGridListRowLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetStartingGridListRowLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetStartingGridListRowLoadingBinding)bind(component, view, R.layout.view_widget_starting_grid_list_row_loading);
  }

  @NonNull
  public static ViewWidgetStartingGridListRowLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingGridListRowLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridListRowLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetStartingGridListRowLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_list_row_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridListRowLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the result is detached and its layout params come from the layout itself.
    return (ViewWidgetStartingGridListRowLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_list_row_loading, null, false, component);
  }
}
