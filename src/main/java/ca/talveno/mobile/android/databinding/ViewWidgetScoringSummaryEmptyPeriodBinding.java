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

import com.evtara.media.sdk.viewmodel.widgets.scoringsummary.ScoringSummaryEmptyPeriodViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scoring-summary empty-period layout; the concrete subclass supplies the setters
 * and the rebinding logic, this type only holds the two bindable variables.
 */
public abstract class ViewWidgetScoringSummaryEmptyPeriodBinding extends ViewDataBinding {
  @NonNull
  public static ViewWidgetScoringSummaryEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both go through the same layout resource, so the layout file and this
    // class must stay paired.
    return ViewDataBinding.<ViewWidgetScoringSummaryEmptyPeriodBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_empty_period, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetScoringSummaryEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and is never attached.
    return ViewDataBinding.<ViewWidgetScoringSummaryEmptyPeriodBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_empty_period, null, false, component);
  }

  public static ViewWidgetScoringSummaryEmptyPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryEmptyPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (ViewWidgetScoringSummaryEmptyPeriodBinding)bind(component, view, R.layout.view_widget_scoring_summary_empty_period);
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoringSummaryEmptyPeriodViewModel mViewModel;

  /**
   * Local field count is fixed by the subclass.
   */
  protected ViewWidgetScoringSummaryEmptyPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the value dirty and request a rebind, not just store it.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScoringSummaryEmptyPeriodViewModel viewModel);

  @Nullable
  public ScoringSummaryEmptyPeriodViewModel getViewModel() {
    return mViewModel;
  }
}
