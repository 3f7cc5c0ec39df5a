package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding with no variables or expressions: it exposes the scroll view and its inner container for
 * code to fill.
 */
public abstract class LayoutStatisticsScrollContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scrollableContainer;

  @NonNull
  public final NestedScrollView statsScrollview;

  /**
   * No generated implementation appears here; a subclass must supply the view references in this
   * order.
   */
  protected LayoutStatisticsScrollContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout scrollableContainer, NestedScrollView statsScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollableContainer = scrollableContainer;
    this.statsScrollview = statsScrollview;
  }

  @NonNull
  public static LayoutStatisticsScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsScrollContainerBinding>inflateInternal(inflater, R.layout.layout_statistics_scroll_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatisticsScrollContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsScrollContainerBinding>inflateInternal(inflater, R.layout.layout_statistics_scroll_container, null, false, component);
  }

  /**
   * The view must be the root of layout_statistics_scroll_container; the layout id is used to pick
   * the binding class.
   */
  public static LayoutStatisticsScrollContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticsScrollContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutStatisticsScrollContainerBinding)bind(component, view, R.layout.layout_statistics_scroll_container);
  }
}
