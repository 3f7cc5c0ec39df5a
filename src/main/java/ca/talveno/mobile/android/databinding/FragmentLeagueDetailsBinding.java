package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.notifications.BreakingNewsView;

import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the league details layout; the generated Impl supplies the setters and the
 * dirty tracking.
 */
public abstract class FragmentLeagueDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BreakingNewsView breakingNews;

  @NonNull
  public final DynamicTabTabLayout contentTabLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  /**
   * Kept protected and set only through the abstract setter, so the subclass can mark the matching
   * dirty bit.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields, with the included toolbar binding as one of
   * them.
   */
  protected FragmentLeagueDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BreakingNewsView breakingNews, DynamicTabTabLayout contentTabLayout,
      CoordinatorLayout coordinator, AppBarLayout headerAppBar, FrameLayout pageContainer,
      ConstraintLayout root, ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakingNews = breakingNews;
    this.contentTabLayout = contentTabLayout;
    this.coordinator = coordinator;
    this.headerAppBar = headerAppBar;
    this.pageContainer = pageContainer;
    this.root = root;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LeagueDetailsViewModel viewModel);

  @Nullable
  public LeagueDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both short overloads use the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLeagueDetailsBinding>inflateInternal(inflater, R.layout.fragment_league_details, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentLeagueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLeagueDetailsBinding>inflateInternal(inflater, R.layout.fragment_league_details, null, false, bindingComponent);
  }

  public static FragmentLeagueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeagueDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind casts the result, so the view must have been inflated from fragment_league_details.
    return (FragmentLeagueDetailsBinding)bind(bindingComponent, view, R.layout.fragment_league_details);
  }
}
