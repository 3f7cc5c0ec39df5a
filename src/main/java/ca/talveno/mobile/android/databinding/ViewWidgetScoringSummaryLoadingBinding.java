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
 * Binding for the scoring-summary loading placeholder; the public view fields are fixed skeleton
 * pieces with no bound data.
 */
public abstract class ViewWidgetScoringSummaryLoadingBinding extends ViewDataBinding {
  @NonNull
  public static ViewWidgetScoringSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout resource is used for inflate and bind; renaming ids in it changes the fields
    // below.
    return ViewDataBinding.<ViewWidgetScoringSummaryLoadingBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetScoringSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScoringSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached.
    return ViewDataBinding.<ViewWidgetScoringSummaryLoadingBinding>inflateInternal(inflater, R.layout.view_widget_scoring_summary_loading, null, false, component);
  }

  public static ViewWidgetScoringSummaryLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScoringSummaryLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the loading layout.
    return (ViewWidgetScoringSummaryLoadingBinding)bind(component, view, R.layout.view_widget_scoring_summary_loading);
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  @NonNull
  public final View column1Header;

  @NonNull
  public final View column1Text;

  @NonNull
  public final View column2Header;

  @NonNull
  public final View column2Text;

  @NonNull
  public final View column3Subtext;

  @NonNull
  public final View column3Text;

  @NonNull
  public final View column4Header;

  @NonNull
  public final View column4Text;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final View period1Arrow;

  @NonNull
  public final View period1HeaderText;

  @NonNull
  public final View period1Separator;

  /**
   * Argument order must match the order the subclass pulls views out of its bindings array.
   */
  protected ViewWidgetScoringSummaryLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View column1Header, View column1Text, View column2Header,
      View column2Text, View column3Subtext, View column3Text, View column4Header, View column4Text,
      ConstraintLayout loadingContent, View period1Arrow, View period1HeaderText,
      View period1Separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.column1Header = column1Header;
    this.column1Text = column1Text;
    this.column2Header = column2Header;
    this.column2Text = column2Text;
    this.column3Subtext = column3Subtext;
    this.column3Text = column3Text;
    this.column4Header = column4Header;
    this.column4Text = column4Text;
    this.loadingContent = loadingContent;
    this.period1Arrow = period1Arrow;
    this.period1HeaderText = period1HeaderText;
    this.period1Separator = period1Separator;
  }

  /**
   * Implementations must set a dirty flag and request a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }
}
