package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding base for the TV tooltip. It adds fast-forward and rewind icons to the elapsed time,
 * thumbnail and wrapper.
 */
public abstract class ViewJasperPlayerOverlaySeekbarTooltipTvBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperTvSeekBarTooltipViewModel mViewModel;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView fastForwardIcon;

  @NonNull
  public final ImageView rewindIcon;

  @NonNull
  public final ImageView thumbnailIcon;

  @NonNull
  public final LinearLayoutCompat tooltipWrapper;

  /**
   * Field order in this constructor must match the arguments passed by the Impl class. All the
   * icon views share the ImageView type, so a swap would not be caught at compile time.
   */
  protected ViewJasperPlayerOverlaySeekbarTooltipTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, ImageView fastForwardIcon, ImageView rewindIcon,
      ImageView thumbnailIcon, LinearLayoutCompat tooltipWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.fastForwardIcon = fastForwardIcon;
    this.rewindIcon = rewindIcon;
    this.thumbnailIcon = thumbnailIcon;
    this.tooltipWrapper = tooltipWrapper;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperTvSeekBarTooltipViewModel viewModel);

  @Nullable
  public JasperTvSeekBarTooltipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this call to the TV tooltip's Impl. Using the phone tooltip layout here
    // would fail the cast.
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipTvBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, null, false, component);
  }

  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipTvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the TV tooltip layout, or the cast to this type fails.
    return (ViewJasperPlayerOverlaySeekbarTooltipTvBinding)bind(component, view, R.layout.view_jasper_player_overlay_seekbar_tooltip_tv);
  }
}
