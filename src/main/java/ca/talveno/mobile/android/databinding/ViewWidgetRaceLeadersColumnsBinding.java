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

import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the race leaders column header row: four labels and a separator, all fed from one
 * RaceLeaderHeaderViewModel.
 */
public abstract class ViewWidgetRaceLeadersColumnsBinding extends ViewDataBinding {
  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView leadingLaps;

  @NonNull
  public final TextView position;

  /**
   * Typed as plain View because only its position in the layout is used; no value is bound to it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalLeadingLaps;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RaceLeaderHeaderViewModel mViewModel;

  /**
   * Local field count is 0 because nothing in this layout is observed for field changes.
   */
  protected ViewWidgetRaceLeadersColumnsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView driver, TextView leadingLaps, TextView position,
      View separator, TextView totalLeadingLaps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driver = driver;
    this.leadingLaps = leadingLaps;
    this.position = position;
    this.separator = separator;
    this.totalLeadingLaps = totalLeadingLaps;
  }

  /**
   * Implementations mark this dirty and request a rebind; the labels use the wrapper to observe
   * their values.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model binds null to every label.
   */
  public abstract void setViewModel(@Nullable RaceLeaderHeaderViewModel viewModel);

  @Nullable
  public RaceLeaderHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetRaceLeadersColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<ViewWidgetRaceLeadersColumnsBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_columns, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetRaceLeadersColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetRaceLeadersColumnsBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_columns, null, false, component);
  }

  public static ViewWidgetRaceLeadersColumnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetRaceLeadersColumnsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_widget_race_leaders_columns, or the cast fails.
    return (ViewWidgetRaceLeadersColumnsBinding)bind(component, view, R.layout.view_widget_race_leaders_columns);
  }
}
