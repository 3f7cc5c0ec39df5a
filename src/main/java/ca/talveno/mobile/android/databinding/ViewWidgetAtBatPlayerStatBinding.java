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

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract base for R.layout.view_widget_at_bat_player_stat. The root is the only bound view, so
 * there are no view fields.
 */
public abstract class ViewWidgetAtBatPlayerStatBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Bound as a whole to the root text view by the implementation.
   */
  @Bindable
  protected LabelListItemViewModel mViewModel;

  protected ViewWidgetAtBatPlayerStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind rather than updating the
   * view here.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LabelListItemViewModel viewModel);

  @Nullable
  public LabelListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetAtBatPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetAtBatPlayerStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach the returned root.
   */
  @Deprecated
  @NonNull
  public static ViewWidgetAtBatPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatPlayerStatBinding>inflateInternal(inflater,
        R.layout.view_widget_at_bat_player_stat, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatPlayerStatBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_player_stat, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_widget_at_bat_player_stat for the cast in the overload below
   * to succeed.
   */
  public static ViewWidgetAtBatPlayerStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetAtBatPlayerStatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetAtBatPlayerStatBinding)bind(component, view, R.layout.view_widget_at_bat_player_stat);
  }
}
