package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.ui.components.OutlineTextView;

import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityTeamDetailsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the team-details layout: clock, period, two probability labels, a dash and a
 * divider.
 */
public abstract class ViewWidgetWinProbabilityTeamDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView dash;

  @NonNull
  public final OutlineTextView firstTeamProbability;

  @NonNull
  public final TextView period;

  @NonNull
  public final OutlineTextView secondTeamProbability;

  @NonNull
  public final ConstraintLayout teamProbabilityContainer;

  @NonNull
  public final View teamProbabilityDivider;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WinProbabilityTeamDetailsViewModel mViewModel;

  /**
   * Argument order must match the subclass's array slots, which are not in field order.
   */
  protected ViewWidgetWinProbabilityTeamDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clock, TextView dash, OutlineTextView firstTeamProbability,
      TextView period, OutlineTextView secondTeamProbability,
      ConstraintLayout teamProbabilityContainer, View teamProbabilityDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.dash = dash;
    this.firstTeamProbability = firstTeamProbability;
    this.period = period;
    this.secondTeamProbability = secondTeamProbability;
    this.teamProbabilityContainer = teamProbabilityContainer;
    this.teamProbabilityDivider = teamProbabilityDivider;
  }

  /**
   * Wrapper is passed to every label binder, so setting it late rebinds all labels.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwner);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable WinProbabilityTeamDetailsViewModel viewModel);

  @Nullable
  public WinProbabilityTeamDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetWinProbabilityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetWinProbabilityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWinProbabilityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the team-details layout; binding another layout's root through this class fails at the
    // cast in bind.
    return ViewDataBinding.<ViewWidgetWinProbabilityTeamDetailsBinding>inflateInternal(inflater, R.layout.view_widget_win_probability_team_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWinProbabilityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent given, so layout params from the root element are not applied until the caller
    // attaches it.
    return ViewDataBinding.<ViewWidgetWinProbabilityTeamDetailsBinding>inflateInternal(inflater, R.layout.view_widget_win_probability_team_details, null, false, component);
  }

  public static ViewWidgetWinProbabilityTeamDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWinProbabilityTeamDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting assumes the view was inflated from the team-details layout.
    return (ViewWidgetWinProbabilityTeamDetailsBinding)bind(component, view, R.layout.view_widget_win_probability_team_details);
  }
}
