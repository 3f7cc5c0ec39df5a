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
import ca.talveno.mobile.android.widgets.WinProbabilityGraphView;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the win-probability loading layout; the concrete subclass fills the view fields and
 * implements the setters.
 */
public abstract class ViewWidgetWinProbabilityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final WinProbabilityGraphView winProbabilityLoadingGraph;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * View references arrive already resolved from the layout; this class only stores them and never
   * looks them up itself.
   */
  protected ViewWidgetWinProbabilityLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout loadingContent,
      WinProbabilityGraphView winProbabilityLoadingGraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
    this.winProbabilityLoadingGraph = winProbabilityLoadingGraph;
  }

  /**
   * Setters are abstract so the subclass can mark dirty flags and schedule a rebind; assigning the
   * field alone would never refresh the views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwner);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetWinProbabilityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetWinProbabilityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-default component picks which DataBindingComponent serves this binding's
   * adapters; the shorter overloads use the default one.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetWinProbabilityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetWinProbabilityLoadingBinding>inflateInternal(inflater, R.layout.view_widget_win_probability_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetWinProbabilityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewWidgetWinProbabilityLoadingBinding>inflateInternal(inflater, R.layout.view_widget_win_probability_loading, null, false, component);
  }

  public static ViewWidgetWinProbabilityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetWinProbabilityLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, or the cast here will not match.
    return (ViewWidgetWinProbabilityLoadingBinding)bind(component, view, R.layout.view_widget_win_probability_loading);
  }
}
