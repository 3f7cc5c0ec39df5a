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

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the team leaders widget layout; subclasses map views and push the view model and
 * lifecycle wrapper into them.
 */
public abstract class ViewWidgetTeamLeadersBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TeamLeadersWidgetViewModel mViewModel;

  /**
   * The items list must be mapped from the inflated layout before this runs, since the field is
   * final and non-null.
   */
  protected ViewWidgetTeamLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  /**
   * Setting this marks the binding dirty, so the views refresh on the next rebind pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TeamLeadersWidgetViewModel viewModel);

  @Nullable
  public TeamLeadersWidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so calling code never passes one itself.
   */
  @NonNull
  public static ViewWidgetTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // The layout id fixes which views exist; a layout with different views makes the cast fail.
    return ViewDataBinding.<ViewWidgetTeamLeadersBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewWidgetTeamLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewWidgetTeamLeadersBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders, null, false, _bindingComponent);
  }

  /**
   * Throws if the view was not inflated from the team leaders widget layout.
   */
  public static ViewWidgetTeamLeadersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetTeamLeadersBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewWidgetTeamLeadersBinding)bind(_bindingComponent, view, R.layout.view_widget_team_leaders);
  }
}
