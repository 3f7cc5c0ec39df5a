package ca.talveno.mobile.android.databinding;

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

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_at_bat_right_player layout: exposes its four named views and holds
 * the lifecycle owner and view model that the subclass pushes into them.
 */
public abstract class ViewWidgetAtBatRightPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stats;

  @NonNull
  public final ImageView teamLogo;

  /**
   * Assign only through setLifecycleOwnerWrapper so the subclass raises its dirty flag and
   * schedules a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Assign only through setViewModel; writing the field directly updates no view.
   */
  @Bindable
  protected AtBatPlayerViewModel mViewModel;

  /**
   * The view arguments must come in this order; the subclass fills them from its mapped view array
   * by index.
   */
  protected ViewWidgetAtBatRightPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView name, TextView stats, ImageView teamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.stats = stats;
    this.teamLogo = teamLogo;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable AtBatPlayerViewModel viewModel);

  @Nullable
  public AtBatPlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, and the caller adds the
   * root view itself.
   */
  @NonNull
  public static ViewWidgetAtBatRightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetAtBatRightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatRightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters have nothing to be resolved against.
    return ViewDataBinding.<ViewWidgetAtBatRightPlayerBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_right_player, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatRightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatRightPlayerBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_right_player, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated view_widget_at_bat_right_player layout.
   */
  public static ViewWidgetAtBatRightPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetAtBatRightPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetAtBatRightPlayerBinding)bind(component, view, R.layout.view_widget_at_bat_right_player);
  }
}
