package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the score-by-period loading layout; each field is one view of that layout, resolved
 * once at construction and never reassigned.
 */
public abstract class ViewWidgetScoreByPeriodLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final View shimmerBottomImage;

  @NonNull
  public final View shimmerBottomTeamName;

  @NonNull
  public final View shimmerFirstPeriodBottom;

  @NonNull
  public final View shimmerFirstPeriodHeader;

  @NonNull
  public final View shimmerFirstPeriodTop;

  @NonNull
  public final View shimmerFourthPeriodBottom;

  @NonNull
  public final View shimmerFourthPeriodHeader;

  @NonNull
  public final View shimmerFourthPeriodTop;

  @NonNull
  public final View shimmerSecondPeriodBottom;

  @NonNull
  public final View shimmerSecondPeriodHeader;

  @NonNull
  public final View shimmerSecondPeriodTop;

  @NonNull
  public final View shimmerTeamHeader;

  @NonNull
  public final View shimmerThirdPeriodBottom;

  @NonNull
  public final View shimmerThirdPeriodHeader;

  @NonNull
  public final View shimmerThirdPeriodTop;

  @NonNull
  public final View shimmerTopImage;

  @NonNull
  public final View shimmerTopTeamName;

  /**
   * Held here so the getter can return it; only the concrete setter marks it dirty and schedules a
   * rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass from its bindings array, so the argument order
   * here must match the order the subclass passes them in.
   */
  protected ViewWidgetScoreByPeriodLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout loadingContent, View shimmerBottomImage,
      View shimmerBottomTeamName, View shimmerFirstPeriodBottom, View shimmerFirstPeriodHeader,
      View shimmerFirstPeriodTop, View shimmerFourthPeriodBottom, View shimmerFourthPeriodHeader,
      View shimmerFourthPeriodTop, View shimmerSecondPeriodBottom, View shimmerSecondPeriodHeader,
      View shimmerSecondPeriodTop, View shimmerTeamHeader, View shimmerThirdPeriodBottom,
      View shimmerThirdPeriodHeader, View shimmerThirdPeriodTop, View shimmerTopImage,
      View shimmerTopTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
    this.shimmerBottomImage = shimmerBottomImage;
    this.shimmerBottomTeamName = shimmerBottomTeamName;
    this.shimmerFirstPeriodBottom = shimmerFirstPeriodBottom;
    this.shimmerFirstPeriodHeader = shimmerFirstPeriodHeader;
    this.shimmerFirstPeriodTop = shimmerFirstPeriodTop;
    this.shimmerFourthPeriodBottom = shimmerFourthPeriodBottom;
    this.shimmerFourthPeriodHeader = shimmerFourthPeriodHeader;
    this.shimmerFourthPeriodTop = shimmerFourthPeriodTop;
    this.shimmerSecondPeriodBottom = shimmerSecondPeriodBottom;
    this.shimmerSecondPeriodHeader = shimmerSecondPeriodHeader;
    this.shimmerSecondPeriodTop = shimmerSecondPeriodTop;
    this.shimmerTeamHeader = shimmerTeamHeader;
    this.shimmerThirdPeriodBottom = shimmerThirdPeriodBottom;
    this.shimmerThirdPeriodHeader = shimmerThirdPeriodHeader;
    this.shimmerThirdPeriodTop = shimmerThirdPeriodTop;
    this.shimmerTopImage = shimmerTopImage;
    this.shimmerTopTeamName = shimmerTopTeamName;
  }

  /**
   * Abstract so the subclass can flag the change and request a rebind rather than only storing the
   * value.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  /**
   * Returns whatever was last set, which is null until a setter runs.
   */
  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the layout is always
   * R.layout.view_widget_score_by_period_loading.
   */
  @NonNull
  public static ViewWidgetScoreByPeriodLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ViewWidgetScoreByPeriodLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoreByPeriodLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoreByPeriodLoadingBinding>inflateInternal(inflater, R.layout.view_widget_score_by_period_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetScoreByPeriodLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetScoreByPeriodLoadingBinding>inflateInternal(inflater, R.layout.view_widget_score_by_period_loading, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view; the view must come from the same layout resource or the cast
   * below fails.
   */
  public static ViewWidgetScoreByPeriodLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoreByPeriodLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetScoreByPeriodLoadingBinding)bind(component, view, R.layout.view_widget_score_by_period_loading);
  }
}
