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

import com.evtara.media.sdk.viewmodel.widgets.startinglineup.StartingLineupWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding class for the starting lineup widget; it exposes the two player details bindings
 * from included layouts.
 */
public abstract class ViewWidgetStartingLineupBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetPlayerDetailsBinding bottomPlayerDetails;

  @NonNull
  public final ViewWidgetPlayerDetailsBinding topPlayerDetails;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected StartingLineupWidgetViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which sizes its observer slots from
   * it.
   */
  protected ViewWidgetStartingLineupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetPlayerDetailsBinding bottomPlayerDetails,
      ViewWidgetPlayerDetailsBinding topPlayerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayerDetails = bottomPlayerDetails;
    this.topPlayerDetails = topPlayerDetails;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable StartingLineupWidgetViewModel viewModel);

  @Nullable
  public StartingLineupWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStartingLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWidgetStartingLineupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the starting lineup layout; with attachToRoot false the root only supplies layout
    // params.
    return ViewDataBinding.<ViewWidgetStartingLineupBinding>inflateInternal(inflater, R.layout.view_widget_starting_lineup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetStartingLineupBinding>inflateInternal(inflater, R.layout.view_widget_starting_lineup, null, false, component);
  }

  @Deprecated
  public static ViewWidgetStartingLineupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the starting lineup layout.
    return (ViewWidgetStartingLineupBinding)bind(component, view, R.layout.view_widget_starting_lineup);
  }
}
