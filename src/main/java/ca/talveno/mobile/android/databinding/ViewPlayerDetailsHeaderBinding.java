package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_player_details_header; info is the binding of the included
 * view_player_details_header_info layout.
 */
public abstract class ViewPlayerDetailsHeaderBinding extends ViewDataBinding {
  /**
   * The nested binding receives its own view model and wrapper from this binding's
   * executeBindings.
   */
  @NonNull
  public final ViewPlayerDetailsHeaderInfoBinding info;

  @Bindable
  protected PlayerDetailsHeaderViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The generated subclass passes 1 because it observes the included info binding as local field
   * 0.
   */
  protected ViewPlayerDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPlayerDetailsHeaderInfoBinding info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable PlayerDetailsHeaderViewModel viewModel);

  @Nullable
  public PlayerDetailsHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned binding's root view
   * is not added to it.
   */
  @NonNull
  public static ViewPlayerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_player_details_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_player_details_header, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_player_details_header, since the layout id is passed to the
   * lookup.
   */
  public static ViewPlayerDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPlayerDetailsHeaderBinding)bind(component, view, R.layout.view_player_details_header);
  }
}
