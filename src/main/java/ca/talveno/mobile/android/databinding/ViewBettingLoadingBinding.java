package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the betting loading placeholder. It holds tab and title placeholder views plus the
 * two bindable variables.
 */
public abstract class ViewBettingLoadingBinding extends ViewDataBinding {
  /**
   * The placeholders are typed only as View, so no widget-specific API is reachable through these
   * fields.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final View title1;

  @NonNull
  public final View title2;

  @NonNull
  public final View title3;

  @NonNull
  public final Space titleSpace;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The parameter order must match the Impl casts. Slots 2 to 4 are the tabs, slots 6 to 8 are the
   * titles, and titleSpace sits at slot 5.
   */
  protected ViewBettingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tab1, View tab2, View tab3, View title1, View title2, View title3, Space titleSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleSpace = titleSpace;
  }

  /**
   * Implementations store the wrapper, mark it dirty and schedule a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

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
  public static ViewBettingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBettingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal. The overloads without it use DataBindingUtil's
   * default component.
   */
  @Deprecated
  @NonNull
  public static ViewBettingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBettingLoadingBinding>inflateInternal(inflater, R.layout.view_betting_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBettingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBettingLoadingBinding>inflateInternal(inflater, R.layout.view_betting_loading, null, false, component);
  }

  /**
   * The view must come from R.layout.view_betting_loading.
   */
  public static ViewBettingLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBettingLoadingBinding)bind(component, view, R.layout.view_betting_loading);
  }
}
