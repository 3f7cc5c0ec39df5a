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

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for one legend row: an image and a label sharing one lifecycle owner; the row's content
 * comes only from these three variables.
 */
public abstract class ViewWidgetGameFlowLegendItemBinding extends ViewDataBinding {
  @Bindable
  protected LabelViewModel mTextViewModel;

  @Bindable
  protected ImageViewModel mImageViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewWidgetGameFlowLegendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextViewModel(
      @Nullable LabelViewModel textViewModel);

  @Nullable
  public LabelViewModel getTextViewModel() {
    return mTextViewModel;
  }

  public abstract void setImageViewModel(
      @Nullable ImageViewModel imageViewModel);

  @Nullable
  public ImageViewModel getImageViewModel() {
    return mImageViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetGameFlowLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetGameFlowLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetGameFlowLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the legend item layout; with attachToRoot false, the parent is used only for
    // layout params.
    return ViewDataBinding.<ViewWidgetGameFlowLegendItemBinding>inflateInternal(inflater, R.layout.view_widget_game_flow_legend_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetGameFlowLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetGameFlowLegendItemBinding>inflateInternal(inflater, R.layout.view_widget_game_flow_legend_item, null, false, component);
  }

  public static ViewWidgetGameFlowLegendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetGameFlowLegendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails through the cast if the view was not inflated from the legend item layout.
    return (ViewWidgetGameFlowLegendItemBinding)bind(component, view, R.layout.view_widget_game_flow_legend_item);
  }
}
