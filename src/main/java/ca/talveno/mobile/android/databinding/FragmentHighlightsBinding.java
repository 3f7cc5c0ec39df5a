package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel;
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for fragment_highlights: a RecyclerView inside a SwipeRefreshLayoutWithEmptyView, plus
 * three bindable variables.
 */
public abstract class FragmentHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView highlightsRecyclerView;

  @NonNull
  public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;

  /**
   * These are assigned through the subclass setters. A direct write skips the rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RefreshPageViewModelController mRefreshPageViewModelController;

  @Bindable
  protected HighlightsViewModel mViewModel;

  protected FragmentHighlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView highlightsRecyclerView,
      SwipeRefreshLayoutWithEmptyView swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Like the other two setters, this sets the field and requests a rebind.
   */
  public abstract void setRefreshPageViewModelController(
      @Nullable RefreshPageViewModelController refreshPageViewModelController);

  @Nullable
  public RefreshPageViewModelController getRefreshPageViewModelController() {
    return mRefreshPageViewModelController;
  }

  public abstract void setViewModel(@Nullable HighlightsViewModel viewModel);

  @Nullable
  public HighlightsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return ViewDataBinding.<FragmentHighlightsBinding>inflateInternal(inflater, R.layout.fragment_highlights, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHighlightsBinding>inflateInternal(inflater, R.layout.fragment_highlights, null, false, component);
  }

  @Deprecated
  public static FragmentHighlightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_highlights.
    return (FragmentHighlightsBinding)bind(component, view, R.layout.fragment_highlights);
  }
}
