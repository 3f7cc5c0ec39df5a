package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_items_carousel_loading layout; exposes the content container and the
 * included main game placeholder, while the two other game placeholders stay private to the
 * implementation.
 */
public abstract class ViewItemsCarouselLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final ViewWidgetScheduleLoadingMainGameBinding mainGame;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields it tracks; the
   * implementation passes 1, for the included main game binding.
   */
  protected ViewItemsCarouselLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout loadingContent,
      ViewWidgetScheduleLoadingMainGameBinding mainGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
    this.mainGame = mainGame;
  }

  /**
   * Implementations must mark the owner wrapper dirty and request a rebind, so the new value
   * reaches the views on the next frame.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemsCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters set through DataBindingUtil apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewItemsCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not attached.
    return ViewDataBinding.<ViewItemsCarouselLoadingBinding>inflateInternal(inflater, R.layout.view_items_carousel_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemsCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewItemsCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewItemsCarouselLoadingBinding>inflateInternal(inflater, R.layout.view_items_carousel_loading, null, false, component);
  }

  public static ViewItemsCarouselLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ViewItemsCarouselLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_items_carousel_loading layout; otherwise the cast or the
    // lookup fails.
    return (ViewItemsCarouselLoadingBinding)bind(component, view, R.layout.view_items_carousel_loading);
  }
}
