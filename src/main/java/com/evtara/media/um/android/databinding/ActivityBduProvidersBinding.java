package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.media.um.android.R;
import com.evtara.media.um.bdu.BduLoginProvidersViewModel;
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.view.UmRetryableErrorView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the provider selection screen with search, provider grid, loading shimmer, error and
 * legal footer views.
 */
public abstract class ActivityBduProvidersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView bduProviders;

  @NonNull
  public final ConstraintLayout bduProvidersHeader;

  @NonNull
  public final EditText bduProvidersSearchFilter;

  @NonNull
  public final ImageView bduProvidersSearchImage;

  @NonNull
  public final RecyclerView bduProvidersShimmer;

  @NonNull
  public final TextView bduProvidersSubtitle;

  @NonNull
  public final TextView bduProvidersTitle;

  @NonNull
  public final FrameLayout bduProvidersTitleContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final UmAccountFooterView legalFooter;

  @NonNull
  public final UmRetryableErrorView retryableError;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected BduLoginProvidersViewModel mViewModel;

  /**
   * Views come resolved from the inflated layout in a fixed order; the concrete class maps binding
   * slots to each parameter.
   */
  protected ActivityBduProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView bduProviders, ConstraintLayout bduProvidersHeader,
      EditText bduProvidersSearchFilter, ImageView bduProvidersSearchImage,
      RecyclerView bduProvidersShimmer, TextView bduProvidersSubtitle,
      TextView bduProvidersTitle, FrameLayout bduProvidersTitleContainer,
      CollapsingToolbarLayout collapsingToolbarLayout, UmAccountFooterView legalFooter,
      UmRetryableErrorView retryableError, CoordinatorLayout root,
      ShimmerFrameLayout shimmerViewContainer, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bduProviders = bduProviders;
    this.bduProvidersHeader = bduProvidersHeader;
    this.bduProvidersSearchFilter = bduProvidersSearchFilter;
    this.bduProvidersSearchImage = bduProvidersSearchImage;
    this.bduProvidersShimmer = bduProvidersShimmer;
    this.bduProvidersSubtitle = bduProvidersSubtitle;
    this.bduProvidersTitle = bduProvidersTitle;
    this.bduProvidersTitleContainer = bduProvidersTitleContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.legalFooter = legalFooter;
    this.retryableError = retryableError;
    this.root = root;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  /**
   * Pass the wrapper before the view model binds, or the list, input and label binders receive a
   * null owner.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * With a null view model every bound view is given null view models rather than left as it was.
   */
  public abstract void setViewModel(@Nullable BduLoginProvidersViewModel viewModel);

  @Nullable
  public BduLoginProvidersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBduProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBduProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBduProvidersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorter overloads route here with the default component so every path uses the same layout
   * resource.
   */
  @Deprecated
  @NonNull
  public static ActivityBduProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBduProvidersBinding>inflateInternal(inflater, R.layout.activity_bdu_providers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBduProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBduProvidersBinding>inflateInternal(inflater, R.layout.activity_bdu_providers, null, false, component);
  }

  @Deprecated
  public static ActivityBduProvidersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the provider layout.
    return (ActivityBduProvidersBinding)bind(component, view, R.layout.activity_bdu_providers);
  }
}
