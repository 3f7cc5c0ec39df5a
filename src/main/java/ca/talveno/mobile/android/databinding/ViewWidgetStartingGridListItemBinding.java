package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a single row of the starting grid; the marker field is itself a binding from an
 * included accent layout, and the line views and container are plain id-mapped views.
 */
public abstract class ViewWidgetStartingGridListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView headshot;

  @NonNull
  public final View horizontalLine;

  /**
   * Owned by the row: the row forwards invalidation, lifecycle owner and its color to this
   * included binding.
   */
  @NonNull
  public final ViewContainerAccentBinding marker;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final View verticalLine;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected StartingGridListItemViewModel mViewModel;

  protected ViewWidgetStartingGridListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView headshot, View horizontalLine,
      ViewContainerAccentBinding marker, TextView position, ImageView teamLogo, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headshot = headshot;
    this.horizontalLine = horizontalLine;
    this.marker = marker;
    this.position = position;
    this.teamLogo = teamLogo;
    this.verticalLine = verticalLine;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable StartingGridListItemViewModel viewModel);

  @Nullable
  public StartingGridListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStartingGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads delegate here, tying this class to the list item layout resource.
    return ViewDataBinding.<ViewWidgetStartingGridListItemBinding>inflateInternal(inflater, R.layout.view_widget_starting_grid_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which is the usual case for RecyclerView holders that attach the
    // view later.
    return ViewDataBinding.<ViewWidgetStartingGridListItemBinding>inflateInternal(inflater, R.layout.view_widget_starting_grid_list_item, null, false, component);
  }

  public static ViewWidgetStartingGridListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetStartingGridListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from the list item layout.
    return (ViewWidgetStartingGridListItemBinding)bind(component, view, R.layout.view_widget_starting_grid_list_item);
  }
}
