package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the team details header. The lifecycle wrapper and view model are passed both
 * to this layout's own views and on to the included stats binding.
 */
public abstract class ViewTeamDetailsHeaderBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TeamDetailsHeaderViewModel mViewModel;

  /**
   * Included layout binding; the implementation forwards the same lifecycle wrapper and view model
   * to it.
   */
  @NonNull
  public final ViewStatsBinding stats;

  @NonNull
  public final TextView teamInfo;

  @NonNull
  public final ImageView teamLogo;

  protected ViewTeamDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStatsBinding stats, TextView teamInfo, ImageView teamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stats = stats;
    this.teamInfo = teamInfo;
    this.teamLogo = teamLogo;
  }

  /**
   * Implementations must mark the matching dirty bit and request a rebind, or the new value will
   * not reach the views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TeamDetailsHeaderViewModel viewModel);

  @Nullable
  public TeamDetailsHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The two-argument bind overload is deprecated, so this one only picks the default component.
   */
  public static ViewTeamDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTeamDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTeamDetailsHeaderBinding)bind(component, view, R.layout.view_team_details_header);
  }

  @NonNull
  public static ViewTeamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTeamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTeamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (ViewTeamDetailsHeaderBinding)inflateInternal(inflater, R.layout.view_team_details_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTeamDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTeamDetailsHeaderBinding)inflateInternal(inflater, R.layout.view_team_details_header, null, false, component);
  }
}
