package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract base for the live channel switcher overlay: the list, its title and the player
 * controls, plus two bindable variables.
 */
public abstract class ViewJasperTvLiveChannelSwitcherOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView liveChannelSwitcherList;

  @NonNull
  public final TextView liveChannelSwitcherTitle;

  @NonNull
  public final ConstraintLayout playerControls;

  /**
   * Both fields are written only by the subclass setters so that dirty flags and change
   * notifications stay in step.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperLiveChannelSwitcherViewModel mViewModel;

  /**
   * Argument order must match the casts in the Impl constructor.
   */
  protected ViewJasperTvLiveChannelSwitcherOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView liveChannelSwitcherList, TextView liveChannelSwitcherTitle,
      ConstraintLayout playerControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveChannelSwitcherList = liveChannelSwitcherList;
    this.liveChannelSwitcherTitle = liveChannelSwitcherTitle;
    this.playerControls = playerControls;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The implementation is expected to mark the binding dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable JasperLiveChannelSwitcherViewModel viewModel);

  @Nullable
  public JasperLiveChannelSwitcherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller is responsible for adding the root to a
    // container.
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherOverlayBinding>inflateInternal(
        inflater, R.layout.view_jasper_tv_live_channel_switcher_overlay, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvLiveChannelSwitcherOverlayBinding>inflateInternal(
        inflater, R.layout.view_jasper_tv_live_channel_switcher_overlay, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from view_jasper_tv_live_channel_switcher_overlay for the
   * cast to hold.
   */
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvLiveChannelSwitcherOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvLiveChannelSwitcherOverlayBinding)bind(component, view, R.layout.view_jasper_tv_live_channel_switcher_overlay);
  }
}
