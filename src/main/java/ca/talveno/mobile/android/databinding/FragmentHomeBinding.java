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

/**
 * Binding base for fragment_home: the feed list plus the SwipeRefreshLayoutWithEmptyView that
 * holds it, with three bindable variables. The setters are abstract so the subclass can record its
 * own dirty bit for each one.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;

  /**
   * Written only through the subclass setters. Each getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController mRefreshPageViewModelController;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.home.HomeFeedViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController);

  @Nullable
  public com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController getRefreshPageViewModelController() {
    return mRefreshPageViewModelController;
  }

  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.home.HomeFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_home, because that layout id is passed on
   * unchanged.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
