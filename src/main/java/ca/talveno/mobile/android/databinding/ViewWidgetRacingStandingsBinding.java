package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base binding for the racing standings widget. It exposes three containers and the stats table to
 * its subclass, and holds the widget view model and lifecycle owner.
 */
public abstract class ViewWidgetRacingStandingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout racingStandingsContainer;

    @NonNull
    public final android.widget.LinearLayout racingStandingsContentContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout racingStandingsTableContainer;

    /**
     * StatsRecyclerView is a custom class. The layout must declare this exact type for the
     * subclass cast to succeed.
     */
    @NonNull
    public final ca.talveno.mobile.android.common.view.stats.StatsRecyclerView statsTable;

  /**
   * Written by the subclass setters. The getter returns the last value set, including null.
   */
  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModel mViewModel;

    protected ViewWidgetRacingStandingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.LinearLayout racingStandingsContainer,
        android.widget.LinearLayout racingStandingsContentContainer,
        androidx.constraintlayout.widget.ConstraintLayout racingStandingsTableContainer,
        ca.talveno.mobile.android.common.view.stats.StatsRecyclerView statsTable) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
          this.racingStandingsContainer = racingStandingsContainer;
          this.racingStandingsContentContainer = racingStandingsContentContainer;
          this.racingStandingsTableContainer = racingStandingsTableContainer;
          this.statsTable = statsTable;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
      return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModel viewModel);

    @Nullable
    public com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModel getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static ViewWidgetRacingStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewWidgetRacingStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewWidgetRacingStandingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
  @NonNull
  public static ViewWidgetRacingStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_racing_standings. When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<ViewWidgetRacingStandingsBinding>inflateInternal(inflater, R.layout.view_widget_racing_standings, root, attachToRoot, component);
  }
    @Deprecated
  @NonNull
  public static ViewWidgetRacingStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetRacingStandingsBinding>inflateInternal(inflater, R.layout.view_widget_racing_standings, null, false, component);
  }
  @Deprecated
  public static ViewWidgetRacingStandingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_widget_racing_standings layout for this cast to hold.
    return (ViewWidgetRacingStandingsBinding)bind(component, view, R.layout.view_widget_racing_standings);
  }
}
