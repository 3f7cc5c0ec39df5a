package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.webview.CustomWebView;

import com.evtara.media.sdk.viewmodel.components.WebViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the web view layout; toolbar is a nested binding from an included layout, not a
 * plain view.
 */
public abstract class ActivityWebViewModelBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar loading;

  /**
   * Owned by this binding; the subclass registers it as a contained binding so it rebinds together
   * with the parent.
   */
  @NonNull
  public final ViewToolbarLegacyBinding toolbar;

  @NonNull
  public final CustomWebView webview;

  /**
   * Both bindable fields may be null and are set through the abstract setters.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WebViewModel mViewModel;

  /**
   * The local field count passed up is 1 in the subclass, reserving slot 0 to observe the toolbar
   * binding.
   */
  protected ActivityWebViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ProgressBar loading, ViewToolbarLegacyBinding toolbar,
      CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params come only from the XML.
    return ViewDataBinding.<ActivityWebViewModelBinding>inflateInternal(inflater, R.layout.activity_web_view_model, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewModelBinding>inflateInternal(inflater, R.layout.activity_web_view_model, root, attachToRoot, component);
  }

  public static ActivityWebViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting fails if the view was not inflated from activity_web_view_model.
    return (ActivityWebViewModelBinding)bind(component, view, R.layout.activity_web_view_model);
  }
}
