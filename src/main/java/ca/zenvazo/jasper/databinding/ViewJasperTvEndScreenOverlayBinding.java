package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder;
import ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the TV end screen overlay. It holds the back and replay buttons with their tooltips,
 * the background image and a second background view, plus the two bindable variables the Impl
 * reads when binding.
 */
public abstract class ViewJasperTvEndScreenOverlayBinding extends ViewDataBinding {
  @NonNull
  public final JasperTvImageButtonWithBorder backButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Plain View reached only by id. The Impl binds no view model to it.
   */
  @NonNull
  public final View backgroundImage1;

  @NonNull
  public final JasperTvImageButtonWithBorder replayButton;

  @NonNull
  public final TextView tooltipBack;

  @NonNull
  public final TextView tooltipReplay;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperTvEndScreenViewModel mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount. Each view argument is stored as given, in this
   * parameter order.
   */
  protected ViewJasperTvEndScreenOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JasperTvImageButtonWithBorder backButton, ImageView backgroundImage,
      View backgroundImage1, JasperTvImageButtonWithBorder replayButton, TextView tooltipBack,
      TextView tooltipReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.backgroundImage1 = backgroundImage1;
    this.replayButton = replayButton;
    this.tooltipBack = tooltipBack;
    this.tooltipReplay = tooltipReplay;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperTvEndScreenViewModel viewModel);

  @Nullable
  public JasperTvEndScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. The returned root view is not
   * added to it.
   */
  @NonNull
  public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_end_screen_overlay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvEndScreenOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_end_screen_overlay, null, false, component);
  }

  /**
   * The view must be the root of a view_jasper_tv_end_screen_overlay layout, because the result is
   * cast to this type.
   */
  public static ViewJasperTvEndScreenOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvEndScreenOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvEndScreenOverlayBinding)bind(component, view, R.layout.view_jasper_tv_end_screen_overlay);
  }
}
