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

import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Placeholder version of the double text row. date and description are plain Views, not TextViews,
 * so no text can be set through these fields.
 */
public abstract class ViewWidgetPlayerDoubleTextListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View date;

  @NonNull
  public final View description;

  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * This uses the same view model type as the loaded row, so the same object can be handed to
   * either binding.
   */
  @Bindable
  protected DoubleTextListItemViewModel mViewModel;

  /**
   * The placeholder views arrive in the same slot order as in the loaded row: date first, then
   * description.
   */
  protected ViewWidgetPlayerDoubleTextListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View date, View description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public DoubleTextListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DoubleTextListItemViewModel viewModel);

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * The cast assumes the view was inflated from view_widget_player_double_text_list_item_loading.
   * A view from the loaded row layout fails here.
   */
  @Deprecated
  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDoubleTextListItemLoadingBinding)bind(bindingComponent, view, R.layout.view_widget_player_double_text_list_item_loading);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDoubleTextListItemLoadingBinding)inflateInternal(inflater, R.layout.view_widget_player_double_text_list_item_loading, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The row is inflated without a parent, so a container must add it and set its layout params
    // later.
    return (ViewWidgetPlayerDoubleTextListItemLoadingBinding)inflateInternal(inflater, R.layout.view_widget_player_double_text_list_item_loading, null, false, bindingComponent);
  }
}
