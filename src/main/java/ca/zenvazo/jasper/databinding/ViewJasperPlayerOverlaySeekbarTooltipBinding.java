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
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding base for the seek bar tooltip. Variable setters are abstract, and the Impl class
 * supplies dirty-flag tracking.
 */
public abstract class ViewJasperPlayerOverlaySeekbarTooltipBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperSeekBarTooltipViewModel mViewModel;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView thumbnailIcon;

  @NonNull
  public final LinearLayoutCompat tooltipWrapper;

  /**
   * The local field count is passed through for observable fields. Callers in the Impl class pass
   * 0, meaning no observed fields.
   */
  protected ViewJasperPlayerOverlaySeekbarTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView elapsedTime, ImageView thumbnailIcon,
      LinearLayoutCompat tooltipWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedTime = elapsedTime;
    this.thumbnailIcon = thumbnailIcon;
    this.tooltipWrapper = tooltipWrapper;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperSeekBarTooltipViewModel viewModel);

  @Nullable
  public JasperSeekBarTooltipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. Pass a component explicitly through the
    // deprecated overloads only when needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewJasperPlayerOverlaySeekbarTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal resolves the concrete Impl for this layout id. Pairing it with a different
    // layout would fail the cast.
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerOverlaySeekbarTooltipBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay_seekbar_tooltip, null, false, component);
  }

  @Deprecated
  public static ViewJasperPlayerOverlaySeekbarTooltipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind checks the view was inflated from this layout. A view from another layout yields a
    // binding of the wrong type.
    return (ViewJasperPlayerOverlaySeekbarTooltipBinding)bind(component, view, R.layout.view_jasper_player_overlay_seekbar_tooltip);
  }
}
