package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.activity_email_verification: the account toolbar, a container that receives
 * the code or success panel, and the legal footer bound to the view model's footer.
 */
public abstract class ActivityEmailVerificationBinding extends ViewDataBinding {
  /**
   * Non-null views found by the generated binding; the app bar holds the included toolbar.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UmAccountFooterView legalFooter;

  /**
   * A binding of the included toolbar layout, not a view; it has its own variables and flags.
   */
  @NonNull
  public final ViewUmToolbarBinding toolbar;

  /**
   * Only the abstract setters write these fields; the implementation marks dirty flags and
   * requests a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmEmailVerificationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1, for the
   * toolbar.
   */
  protected ActivityEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, FrameLayout container,
      UmAccountFooterView legalFooter, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.legalFooter = legalFooter;
    this.toolbar = toolbar;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable UmEmailVerificationViewModel viewModel);

  @Nullable
  public UmEmailVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component reaches these binders.
    return ViewDataBinding.<ActivityEmailVerificationBinding>inflateInternal(inflater, R.layout.activity_email_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmailVerificationBinding bind(@NonNull View view) {
    return (ActivityEmailVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_email_verification);
  }
}
