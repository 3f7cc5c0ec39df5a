package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel;
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for fragment_leaders: an app bar with the section tabs, and the leader sections list inside a
 * SwipeRefreshLayoutWithEmptyView, plus three bindable variables.
 */
public abstract class FragmentLeadersBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView leaderSections;

  @NonNull
  public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  /**
   * The three bindable fields are written only by the subclass setters. Getters return the last
   * value set, which may be null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueLeadersViewModel mViewModel;

  @Bindable
  protected RefreshPageViewModelController mRefreshPageViewModelController;

  /**
   * Each view arrives already resolved from the inflated layout, is stored once, and is never
   * reassigned.
   */
  protected FragmentLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentContainer, RecyclerView leaderSections,
      SwipeRefreshLayoutWithEmptyView swipeRefreshLayout, DynamicTabTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.leaderSections = leaderSections;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract so the subclass can mark a dirty flag and request a rebind along with storing the
   * value.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LeagueLeadersViewModel viewModel);

  @Nullable
  public LeagueLeadersViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRefreshPageViewModelController(
      @Nullable RefreshPageViewModelController refreshPageViewModelController);

  @Nullable
  public RefreshPageViewModelController getRefreshPageViewModelController() {
    return mRefreshPageViewModelController;
  }

  /**
   * Uses the default binding component. Root supplies layout params whether or not the view is
   * attached.
   */
  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is left unattached.
   */
  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_leaders, because that layout id is passed on unchanged.
   */
  public static FragmentLeadersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pick the binding component. The plain ones forward here
   * with the default.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadersBinding>inflateInternal(inflater, R.layout.fragment_leaders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadersBinding>inflateInternal(inflater, R.layout.fragment_leaders, null, false, component);
  }

  @Deprecated
  public static FragmentLeadersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeadersBinding)bind(component, view, R.layout.fragment_leaders);
  }
}
