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

import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the team scoreboard layout; the Impl supplies the three variable setters.
 */
public abstract class FragmentTeamScoreboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dates;

  @NonNull
  public final View datesBackground;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;

  /**
   * The bindable fields are null until set; the getters may return null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RefreshPageViewModelController mRefreshPageViewModelController;

  @Bindable
  protected TeamScoreboardViewModel mViewModel;

  /**
   * The local field count is supplied by the subclass and sizes its observed-field table.
   */
  protected FragmentTeamScoreboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dates, View datesBackground, RecyclerView events,
      SwipeRefreshLayoutWithEmptyView swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dates = dates;
    this.datesBackground = datesBackground;
    this.events = events;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public RefreshPageViewModelController getRefreshPageViewModelController() {
    return mRefreshPageViewModelController;
  }

  @Nullable
  public TeamScoreboardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setRefreshPageViewModelController(@Nullable RefreshPageViewModelController refreshPageViewModelController);

  public abstract void setViewModel(@Nullable TeamScoreboardViewModel viewModel);

  @NonNull
  public static FragmentTeamScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_scoreboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeamScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied until the view is
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_team_scoreboard, null, false, component);
  }

  public static FragmentTeamScoreboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamScoreboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_team_scoreboard for the cast to succeed.
    return (FragmentTeamScoreboardBinding)bind(component, view, R.layout.fragment_team_scoreboard);
  }
}
