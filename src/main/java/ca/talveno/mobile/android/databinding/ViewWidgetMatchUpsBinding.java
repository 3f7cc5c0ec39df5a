package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the match-ups widget; header is an included binding, and stats is the list that
 * shows the rows.
 */
public abstract class ViewWidgetMatchUpsBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetMatchUpsHeaderBinding header;

  @NonNull
  public final RecyclerView stats;

  @Bindable
  protected MatchUpsViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The Impl passes 1 local field, so changes on the included header are observed.
   */
  protected ViewWidgetMatchUpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewWidgetMatchUpsHeaderBinding header, RecyclerView stats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.stats = stats;
  }

  public abstract void setViewModel(@Nullable MatchUpsViewModel viewModel);

  @Nullable
  public MatchUpsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_match_ups; the cast relies on the generated mapping for that layout
    // returning this type.
    return (ViewWidgetMatchUpsBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_match_ups, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetMatchUpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetMatchUpsBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_match_ups, null, false, component);
  }

  public static ViewWidgetMatchUpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetMatchUpsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetMatchUpsBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_match_ups);
  }
}
