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
 * Base binding for one side of a featured item: a logo, a value label and a unit label, each
 * settable and nullable, plus the owner wrapper.
 */
public abstract class ViewComparativeStatsFeaturedItemSideBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ImageViewModel mLogoViewModel;

  @Bindable
  protected LabelViewModel mUnitViewModel;

  @Bindable
  protected LabelViewModel mValueViewModel;

  /**
   * The side layout is bound only through bindable variables; no view references are kept here.
   */
  protected ViewComparativeStatsFeaturedItemSideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setLogoViewModel(@Nullable ImageViewModel logoViewModel);

  public abstract void setUnitViewModel(@Nullable LabelViewModel unitViewModel);

  public abstract void setValueViewModel(@Nullable LabelViewModel valueViewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public ImageViewModel getLogoViewModel() {
    return mLogoViewModel;
  }

  @Nullable
  public LabelViewModel getUnitViewModel() {
    return mUnitViewModel;
  }

  @Nullable
  public LabelViewModel getValueViewModel() {
    return mValueViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedItemSideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedItemSideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewComparativeStatsFeaturedItemSideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedItemSideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ViewComparativeStatsFeaturedItemSideBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_item_side, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedItemSideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root has no layout parameters yet.
    return ViewDataBinding.<ViewComparativeStatsFeaturedItemSideBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_item_side, null, false, component);
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedItemSideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this side layout or the cast fails.
    return (ViewComparativeStatsFeaturedItemSideBinding)bind(component, view, R.layout.view_comparative_stats_featured_item_side);
  }
}
