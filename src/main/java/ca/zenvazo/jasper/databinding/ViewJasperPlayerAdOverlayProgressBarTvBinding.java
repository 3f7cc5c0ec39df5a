package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton;
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * TV ad progress binding; unlike the other overlays it holds two bindable variables, a lifecycle
 * owner wrapper and the ad overlay view model, that drive its views.
 */
public abstract class ViewJasperPlayerAdOverlayProgressBarTvBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperPlayerAdOverlayViewModel mViewModel;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final JasperTvPlayPauseImageButton playPauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainingTime;

  protected ViewJasperPlayerAdOverlayProgressBarTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, JasperTvPlayPauseImageButton playPauseButton,
      ProgressBar progressBar, TextView remainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.remainingTime = remainingTime;
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed, so the result always matches the TV ad progress bar hierarchy.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayProgressBarTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay_progress_bar_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so no parent layout params are applied.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayProgressBarTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay_progress_bar_tv, null, false, component);
  }

  public static ViewJasperPlayerAdOverlayProgressBarTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerAdOverlayProgressBarTvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ViewJasperPlayerAdOverlayProgressBarTvBinding)bind(component, view, R.layout.view_jasper_player_ad_overlay_progress_bar_tv);
  }

  /**
   * Implemented by the generated subclass, which stores the value and requests a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implemented by the generated subclass; the bound views reflect the new model after the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable JasperPlayerAdOverlayViewModel viewModel);

  @Nullable
  public JasperPlayerAdOverlayViewModel getViewModel() {
    return mViewModel;
  }
}
