package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for a loading placeholder of one starting grid entry; it declares no variables, so it
 * only mirrors the layout's views and one included accent binding.
 */
public abstract class ViewWidgetStartingGridListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView headshot;

  @NonNull
  public final View horizontalLine;

  /**
   * Binding of the included accent layout, not a view; it must be bound and invalidated through
   * this binding.
   */
  @NonNull
  public final ViewContainerAccentLoadingBinding marker;

  @NonNull
  public final View position;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final View verticalLine;

  /**
   * The local field count tells the base class how many observable slots to track; the subclass
   * passes 1, used for marker.
   */
  protected ViewWidgetStartingGridListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView headshot, View horizontalLine,
      ViewContainerAccentLoadingBinding marker, View position, ImageView teamLogo,
      View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headshot = headshot;
    this.horizontalLine = horizontalLine;
    this.marker = marker;
    this.position = position;
    this.teamLogo = teamLogo;
    this.verticalLine = verticalLine;
  }

  /**
   * Casts to this type, so the view must be the root of the matching layout.
   */
  public static ViewWidgetStartingGridListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetStartingGridListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which generated binding is created; a view from another layout will
    // not yield this type.
    return (ViewWidgetStartingGridListItemLoadingBinding)bind(component, view, R.layout.view_widget_starting_grid_list_item_loading);
  }

  @NonNull
  public static ViewWidgetStartingGridListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingGridListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetStartingGridListItemLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_list_item_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so any layout params come from the layout itself.
    return (ViewWidgetStartingGridListItemLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_list_item_loading, null, false, component);
  }
}
