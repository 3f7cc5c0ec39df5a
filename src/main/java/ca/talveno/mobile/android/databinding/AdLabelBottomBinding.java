package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.ads.BMAdContainer;
import com.evtara.media.sdk.viewmodel.ad.AdViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the ad layout with a label below the ad container; the generated subclass
 * implements the setters.
 */
public abstract class AdLabelBottomBinding extends ViewDataBinding {
  @NonNull
  public final BMAdContainer adContainerLayout;

  @NonNull
  public final TextView label;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected AdViewModel mViewModel;

  /**
   * The views arrive already cast from the mapped bindings array, in the order listed here.
   */
  protected AdLabelBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BMAdContainer adContainerLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerLayout = adContainerLayout;
    this.label = label;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters must be registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLabelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<AdLabelBottomBinding>inflateInternal(inflater, R.layout.ad_label_bottom, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdLabelBottomBinding>inflateInternal(inflater, R.layout.ad_label_bottom, root, attachToRoot, component);
  }

  public static AdLabelBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLabelBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws on the cast if the view was not inflated from ad_label_bottom.
    return (AdLabelBottomBinding)bind(component, view, R.layout.ad_label_bottom);
  }
}
