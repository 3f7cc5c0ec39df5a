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

import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the IAP terms layout; the view fields are fixed at construction and the two
 * bindable variables are held here while the concrete subclass decides how changes reach the
 * views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityIapTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  @NonNull
  public final CustomWebView webview;

  /**
   * Stays null until setLifecycleOwnerWrapper is called; binding adapters then receive null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected IAPLegalWebViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields, which is one in the subclass, for the
   * included toolbar binding.
   */
  protected ActivityIapTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ProgressBar loading, ViewToolbarBinding toolbarInclude,
      CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.toolbarInclude = toolbarInclude;
    this.webview = webview;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable IAPLegalWebViewModel viewModel);

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public IAPLegalWebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component, so a set default component applies to every
   * inflate overload.
   */
  @NonNull
  public static ActivityIapTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached here and the caller
    // must add it.
    return ViewDataBinding.<ActivityIapTermsBinding>inflateInternal(inflater, R.layout.activity_iap_terms, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIapTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIapTermsBinding>inflateInternal(inflater, R.layout.activity_iap_terms, root, attachToRoot, component);
  }

  /**
   * The view must be the root of activity_terms layout inflation, otherwise the layout-id check in
   * bind fails.
   */
  public static ActivityIapTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIapTermsBinding)bind(component, view, R.layout.activity_iap_terms);
  }
}
