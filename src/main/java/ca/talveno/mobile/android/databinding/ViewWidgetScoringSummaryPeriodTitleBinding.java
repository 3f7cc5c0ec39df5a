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

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPeriodTitleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the period title layout. It holds every view the layout exposes, and the Impl
 * subclass supplies them and does the binding.
 */
public abstract class ViewWidgetScoringSummaryPeriodTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapsedIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView title;

  /**
   * Written only through the abstract setters below. The getters return whatever was last set,
   * which may be null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoringSummaryPeriodTitleViewModel mViewModel;

  /**
   * The argument order here is the order the Impl passes its mapped views. Swapping two views of
   * the same type would bind the wrong view without any error.
   */
  protected ViewWidgetScoringSummaryPeriodTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collapsedIndicator, View divider, TextView score1,
      TextView score2, TextView subtitle, TextView team1, TextView team2, ImageView teamLogo,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedIndicator = collapsedIndicator;
    this.divider = divider;
    this.score1 = score1;
    this.score2 = score2;
    this.subtitle = subtitle;
    this.team1 = team1;
    this.team2 = team2;
    this.teamLogo = teamLogo;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScoringSummaryPeriodTitleViewModel viewModel);

  @Nullable
  public ScoringSummaryPeriodTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetScoringSummaryPeriodTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryPeriodTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ViewWidgetScoringSummaryPeriodTitleBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_period_title, null, false, component);
  }

  @NonNull
  public static ViewWidgetScoringSummaryPeriodTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryPeriodTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoringSummaryPeriodTitleBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_period_title, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static ViewWidgetScoringSummaryPeriodTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryPeriodTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_widget_scoring_summary_period_title.
    return (ViewWidgetScoringSummaryPeriodTitleBinding)bind(component, view, R.layout.view_widget_scoring_summary_period_title);
  }
}
