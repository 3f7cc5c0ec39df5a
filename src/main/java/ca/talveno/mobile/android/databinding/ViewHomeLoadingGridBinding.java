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
 * Binding for the grid variant of the home loading screen: one league event placeholder, five
 * vertical and two horizontal article placeholders, and two plain containers, all reached from one
 * inflated layout.
 */
public abstract class ViewHomeLoadingGridBinding extends ViewDataBinding {
  @NonNull
  public final ViewLeagueEventLoadingBinding event;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final ViewHomeLoadingArticleVerticalBinding widget1;

  @NonNull
  public final ViewHomeLoadingArticleVerticalBinding widget2;

  @NonNull
  public final ViewHomeLoadingArticleVerticalBinding widget3;

  @NonNull
  public final ConstraintLayout widget4;

  @NonNull
  public final ViewHomeLoadingArticleVerticalBinding widget5;

  @NonNull
  public final ViewHomeLoadingArticleHorizontalBinding widget6;

  @NonNull
  public final ViewHomeLoadingArticleHorizontalBinding widget7;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * Every view reference arrives already resolved by the subclass; this constructor only stores
   * them, so the field set must match the layout one to one.
   */
  protected ViewHomeLoadingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLeagueEventLoadingBinding event, ConstraintLayout loadingContent,
      ViewHomeLoadingArticleVerticalBinding widget1, ViewHomeLoadingArticleVerticalBinding widget2,
      ViewHomeLoadingArticleVerticalBinding widget3, ConstraintLayout widget4,
      ViewHomeLoadingArticleVerticalBinding widget5,
      ViewHomeLoadingArticleHorizontalBinding widget6,
      ViewHomeLoadingArticleHorizontalBinding widget7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event = event;
    this.loadingContent = loadingContent;
    this.widget1 = widget1;
    this.widget2 = widget2;
    this.widget3 = widget3;
    this.widget4 = widget4;
    this.widget5 = widget5;
    this.widget6 = widget6;
    this.widget7 = widget7;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind;
   * assigning the field directly would skip the rebind.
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

  /**
   * Uses the default binding component, so any app-wide component registered with DataBindingUtil
   * applies here too.
   */
  @NonNull
  public static ViewHomeLoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeLoadingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads inflate the same layout resource; changing the layout name
   * requires changing each call.
   */
  @NonNull
  @Deprecated
  public static ViewHomeLoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeLoadingGridBinding>inflateInternal(inflater, R.layout.view_home_loading_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeLoadingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeLoadingGridBinding>inflateInternal(inflater, R.layout.view_home_loading_grid, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating; the view must come from the
   * view_home_loading_grid layout or the cast fails.
   */
  public static ViewHomeLoadingGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeLoadingGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeLoadingGridBinding)bind(component, view, R.layout.view_home_loading_grid);
  }
}
