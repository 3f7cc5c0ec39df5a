package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the info overlay layout. It holds the views that have ids and the two bindable
 * variables; the Impl subclass fills the views and runs the binding.
 */
public abstract class ViewJasperPlayerTvInfoOverlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentCharacteristicsView;

  @NonNull
  public final TextView contentMainTitle;

  @NonNull
  public final TextView contentSchedule;

  @NonNull
  public final TextView contentSeriesSubtitle;

  @NonNull
  public final TextView firstAirDate;

  @NonNull
  public final ImageView infoHeaderLiveChannelLogoImage;

  @NonNull
  public final LinearLayout infoOverlayPanelView;

  @NonNull
  public final ConstraintLayout infoOverlayRootView;

  @NonNull
  public final TextView liveChannelName;

  /**
   * Read through getViewModel. It is written only by the subclass setter, which also flags a
   * rebind.
   */
  @Bindable
  protected JasperInfoOverlayViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Parameters arrive in the order the Impl constructor casts its bindings array. Reordering one
   * side breaks the other.
   */
  protected ViewJasperPlayerTvInfoOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentCharacteristicsView, TextView contentMainTitle,
      TextView contentSchedule, TextView contentSeriesSubtitle, TextView firstAirDate,
      ImageView infoHeaderLiveChannelLogoImage, LinearLayout infoOverlayPanelView,
      ConstraintLayout infoOverlayRootView, TextView liveChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCharacteristicsView = contentCharacteristicsView;
    this.contentMainTitle = contentMainTitle;
    this.contentSchedule = contentSchedule;
    this.contentSeriesSubtitle = contentSeriesSubtitle;
    this.firstAirDate = firstAirDate;
    this.infoHeaderLiveChannelLogoImage = infoHeaderLiveChannelLogoImage;
    this.infoOverlayPanelView = infoOverlayPanelView;
    this.infoOverlayRootView = infoOverlayRootView;
    this.liveChannelName = liveChannelName;
  }

  /**
   * Abstract because setting the value must also raise a dirty flag and request a rebind, which
   * only the subclass tracks.
   */
  public abstract void setViewModel(
      @Nullable JasperInfoOverlayViewModel viewModel);

  @Nullable
  public JasperInfoOverlayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_overlay, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvInfoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerTvInfoOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_info_overlay, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_jasper_player_tv_info_overlay. The cast assumes the binding
   * created for that layout.
   */
  public static ViewJasperPlayerTvInfoOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerTvInfoOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperPlayerTvInfoOverlayBinding)bind(component, view, R.layout.view_jasper_player_tv_info_overlay);
  }
}
