package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scoring summary widget layout: a list of items inside a content container inside
 * a root container.
 */
public abstract class ViewWidgetScoringSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @NonNull
  public final LinearLayout scoringSummaryContainer;

  @NonNull
  public final ConstraintLayout scoringSummaryContentContainer;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoringSummaryWidgetViewModel mViewModel;

  /**
   * The subclass supplies the views in this order: items list, outer container, content container.
   */
  protected ViewWidgetScoringSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView items, LinearLayout scoringSummaryContainer,
      ConstraintLayout scoringSummaryContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
    this.scoringSummaryContainer = scoringSummaryContainer;
    this.scoringSummaryContentContainer = scoringSummaryContentContainer;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Abstract so the subclass can also push header, loading and error sub-models into the included
   * bindings.
   */
  public abstract void setViewModel(@Nullable ScoringSummaryWidgetViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public ScoringSummaryWidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.view_widget_scoring_summary with the default binding component.
   */
  @NonNull
  public static ViewWidgetScoringSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetScoringSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoringSummaryBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoringSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoringSummaryBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary, root, attachToRoot, component);
  }

  /**
   * Binds an existing view; it must come from the scoring summary layout.
   */
  public static ViewWidgetScoringSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetScoringSummaryBinding)bind(component, view, R.layout.view_widget_scoring_summary);
  }
}
