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

import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderInfoViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for view_player_details_header_info; it declares no view fields, only the two bindable
 * variables.
 */
public abstract class ViewPlayerDetailsHeaderInfoBinding extends ViewDataBinding {
  @Bindable
  protected PlayerDetailsHeaderInfoViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * No views are passed, so only the root view and the local field count reach the superclass.
   */
  protected ViewPlayerDetailsHeaderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Set by the parent header binding whenever its model changes; null is allowed.
   */
  public abstract void setViewModel(@Nullable PlayerDetailsHeaderInfoViewModel viewModel);

  @Nullable
  public PlayerDetailsHeaderInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Also fed by the parent header binding, using the wrapper the parent holds.
   */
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
  public static ViewPlayerDetailsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerDetailsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerDetailsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerDetailsHeaderInfoBinding>inflateInternal(inflater, R.layout.view_player_details_header_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlayerDetailsHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerDetailsHeaderInfoBinding>inflateInternal(inflater, R.layout.view_player_details_header_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_player_details_header_info, since the layout id is passed to
   * the lookup.
   */
  public static ViewPlayerDetailsHeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerDetailsHeaderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPlayerDetailsHeaderInfoBinding)bind(component, view, R.layout.view_player_details_header_info);
  }
}
