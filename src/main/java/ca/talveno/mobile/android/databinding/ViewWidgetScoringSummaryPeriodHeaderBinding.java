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

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a scoring-summary period header row; views are exposed as fields and the two
 * variables are set through the subclass.
 */
public abstract class ViewWidgetScoringSummaryPeriodHeaderBinding extends ViewDataBinding {
  @NonNull
  public static ViewWidgetScoringSummaryPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binding and inflating share this layout resource.
    return ViewDataBinding.<ViewWidgetScoringSummaryPeriodHeaderBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_period_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetScoringSummaryPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryPeriodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent.
    return ViewDataBinding.<ViewWidgetScoringSummaryPeriodHeaderBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_period_header, null, false, component);
  }

  public static ViewWidgetScoringSummaryPeriodHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryPeriodHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from the period-header layout.
    return (ViewWidgetScoringSummaryPeriodHeaderBinding)bind(component, view, R.layout.view_widget_scoring_summary_period_header);
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoringSummaryPeriodHeaderViewModel mViewModel;

  @NonNull
  public final TextView firstTeam;

  @NonNull
  public final ConstraintLayout score;

  @NonNull
  public final TextView secondTeam;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView team;

  @NonNull
  public final TextView teamSeparator;

  @NonNull
  public final TextView time;

  /**
   * Argument order must match the subclass's bindings array casts.
   */
  protected ViewWidgetScoringSummaryPeriodHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTeam, ConstraintLayout score, TextView secondTeam,
      View separator, TextView team, TextView teamSeparator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTeam = firstTeam;
    this.score = score;
    this.secondTeam = secondTeam;
    this.separator = separator;
    this.team = team;
    this.teamSeparator = teamSeparator;
    this.time = time;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations must flag the change and request a rebind.
   */
  public abstract void setViewModel(@Nullable ScoringSummaryPeriodHeaderViewModel viewModel);

  @Nullable
  public ScoringSummaryPeriodHeaderViewModel getViewModel() {
    return mViewModel;
  }
}
