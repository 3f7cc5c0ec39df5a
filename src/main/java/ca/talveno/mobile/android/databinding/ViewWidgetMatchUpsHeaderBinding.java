package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsHeaderStatsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed handle on the view_widget_match_ups_header layout. The view fields are fixed at
 * construction. The two bindable variables change only through the abstract setters, so the
 * subclass can mark them dirty.
 */
public abstract class ViewWidgetMatchUpsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftColumn;

  @NonNull
  public final ConstraintLayout middleColumn;

  @NonNull
  public final FrameLayout rightColumn;

  @NonNull
  public final TextView title;

  /**
   * Read through the getter below. It is assigned only through setLifecycleOwnerWrapper, so every
   * change requests a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected MatchUpsHeaderStatsViewModel mViewModel;

  protected ViewWidgetMatchUpsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftColumn, ConstraintLayout middleColumn, FrameLayout rightColumn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftColumn = leftColumn;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MatchUpsHeaderStatsViewModel viewModel);

  @Nullable
  public MatchUpsHeaderStatsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The overloads that take a component are deprecated.
   */
  @NonNull
  public static ViewWidgetMatchUpsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsHeaderBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ViewWidgetMatchUpsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsHeaderBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_header, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The cast assumes the view came from
   * view_widget_match_ups_header.
   */
  public static ViewWidgetMatchUpsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetMatchUpsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetMatchUpsHeaderBinding)bind(component, view, R.layout.view_widget_match_ups_header);
  }
}
