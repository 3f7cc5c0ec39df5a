package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryPlayViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for a scoring play row. Every view field is non-null and is supplied by the
 * implementing subclass.
 */
public abstract class ViewWidgetScoringSummaryPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView conversionPlay;

  @NonNull
  public final TextView firstTeam;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final TextView play;

  /**
   * score and teamContainer are ConstraintLayout groups, not text views.
   */
  @NonNull
  public final ConstraintLayout score;

  @NonNull
  public final TextView secondTeam;

  @NonNull
  public final ImageView team;

  @NonNull
  public final ConstraintLayout teamContainer;

  @NonNull
  public final TextView teamSeparator;

  @NonNull
  public final TextView time;

  /**
   * Set only through the abstract setters. The getters return the last value set, possibly null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoringSummaryPlayViewModel mViewModel;

  /**
   * The argument order must match the order the implementing class passes its mapped views. Two
   * views of the same type swapped would bind silently to the wrong view.
   */
  protected ViewWidgetScoringSummaryPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conversionPlay, TextView firstTeam, ImageView goalImage,
      TextView play, ConstraintLayout score, TextView secondTeam, ImageView team,
      ConstraintLayout teamContainer, TextView teamSeparator, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversionPlay = conversionPlay;
    this.firstTeam = firstTeam;
    this.goalImage = goalImage;
    this.play = play;
    this.score = score;
    this.secondTeam = secondTeam;
    this.team = team;
    this.teamContainer = teamContainer;
    this.teamSeparator = teamSeparator;
    this.time = time;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScoringSummaryPlayViewModel viewModel);

  @Nullable
  public ScoringSummaryPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetScoringSummaryPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller must add the root to a container.
    return ViewDataBinding.<ViewWidgetScoringSummaryPlayBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_play, null, false, component);
  }

  @NonNull
  public static ViewWidgetScoringSummaryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoringSummaryPlayBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_play, parent, attachToParent, component);
  }

  public static ViewWidgetScoringSummaryPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_widget_scoring_summary_play.
    return (ViewWidgetScoringSummaryPlayBinding)bind(component, view, R.layout.view_widget_scoring_summary_play);
  }
}
