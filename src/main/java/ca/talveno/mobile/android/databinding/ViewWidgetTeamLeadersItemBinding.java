package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for one stat row: a title and two player sub-bindings.
 */
public abstract class ViewWidgetTeamLeadersItemBinding extends ViewDataBinding {

  @NonNull
  public final ViewWidgetTeamLeadersLeftPlayerBinding leftPlayer;

  @NonNull
  public final ViewWidgetTeamLeadersRightPlayerBinding rightPlayer;

  @NonNull
  public final TextView title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TeamLeadersStatViewModel mViewModel;

  /**
   * Both player includes and the title are resolved before construction; all three are non-null.
   */
  protected ViewWidgetTeamLeadersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetTeamLeadersLeftPlayerBinding leftPlayer,
      ViewWidgetTeamLeadersRightPlayerBinding rightPlayer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPlayer = leftPlayer;
    this.rightPlayer = rightPlayer;
    this.title = title;
  }

  /**
   * Calling this with a new wrapper rebinds the title and both players.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The left and right player models are taken from this model during execution.
   */
  public abstract void setViewModel(@Nullable TeamLeadersStatViewModel viewModel);

  @Nullable
  public TeamLeadersStatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetTeamLeadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Row adapters usually call this with the list as root and attach set to false.
    return ViewDataBinding.<ViewWidgetTeamLeadersItemBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewWidgetTeamLeadersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTeamLeadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewWidgetTeamLeadersItemBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_item, null, false, _bindingComponent);
  }

  /**
   * The view must come from the team leaders item layout, otherwise the cast fails.
   */
  public static ViewWidgetTeamLeadersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetTeamLeadersItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewWidgetTeamLeadersItemBinding)bind(_bindingComponent, view, R.layout.view_widget_team_leaders_item);
  }
}
