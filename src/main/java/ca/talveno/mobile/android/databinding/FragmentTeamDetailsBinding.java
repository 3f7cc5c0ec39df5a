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

import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the team details layout; the generated Impl supplies the variable setters and
 * binding logic.
 */
public abstract class FragmentTeamDetailsBinding extends ViewDataBinding {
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
  public final ViewTeamDetailsHeaderBinding teamDetailsHeader;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TeamDetailsViewModel mViewModel;

  /**
   * Every view argument is stored once in a final field; the subclass passes them out of its
   * bindings array in this order.
   */
  protected FragmentTeamDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreakingNewsView breakingNews, DynamicTabTabLayout contentTabLayout,
      CoordinatorLayout coordinator, AppBarLayout headerAppBar, FrameLayout pageContainer,
      ConstraintLayout root, ViewTeamDetailsHeaderBinding teamDetailsHeader,
      ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakingNews = breakingNews;
    this.contentTabLayout = contentTabLayout;
    this.coordinator = coordinator;
    this.headerAppBar = headerAppBar;
    this.pageContainer = pageContainer;
    this.root = root;
    this.teamDetailsHeader = teamDetailsHeader;
    this.toolbarInclude = toolbarInclude;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public TeamDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable TeamDetailsViewModel viewModel);

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as Object; inflateInternal casts it to the binding component
   * type.
   */
  @Deprecated
  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_details, null, false, component);
  }

  public static FragmentTeamDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view requires it to come from the fragment_team_details layout.
    return (FragmentTeamDetailsBinding)bind(component, view, R.layout.fragment_team_details);
  }
}
