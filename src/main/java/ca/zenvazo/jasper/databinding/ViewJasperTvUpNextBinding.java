package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvImageButton;
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the R.layout.view_jasper_tv_up_next layout. Each final field holds a view from that
 * layout, and the two bindable fields hold the objects the views are bound to.
 */
public abstract class ViewJasperTvUpNextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tooltipCloseButton;

  @NonNull
  public final CardView tvUpNextContainerView;

  @NonNull
  public final ConstraintLayout tvUpNextRootView;

  @NonNull
  public final ConstraintLayout tvUpNextView;

  @NonNull
  public final JasperTvImageButton upNextCloseButton;

  @NonNull
  public final LinearLayout upNextContent;

  @NonNull
  public final TextView upNextContentSubtitle;

  @NonNull
  public final TextView upNextContentTitle;

  @NonNull
  public final ConstraintLayout upNextCustomBorder;

  @NonNull
  public final TextView upNextPlayingInLabel;

  @NonNull
  public final ImageView upNextThumbnail;

  /**
   * Read by getLifecycleOwnerWrapper and written only through the abstract setter, so the subclass
   * can mark its bindings dirty on each change.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperUpNextOverlayViewModel mViewModel;

  /**
   * The subclass passes the views in this exact order, so a field added or moved here must be
   * matched in that call.
   */
  protected ViewJasperTvUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView tooltipCloseButton, CardView tvUpNextContainerView,
      ConstraintLayout tvUpNextRootView, ConstraintLayout tvUpNextView,
      JasperTvImageButton upNextCloseButton, LinearLayout upNextContent,
      TextView upNextContentSubtitle, TextView upNextContentTitle,
      ConstraintLayout upNextCustomBorder, TextView upNextPlayingInLabel, ImageView upNextThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.tooltipCloseButton = tooltipCloseButton;
    this.tvUpNextContainerView = tvUpNextContainerView;
    this.tvUpNextRootView = tvUpNextRootView;
    this.tvUpNextView = tvUpNextView;
    this.upNextCloseButton = upNextCloseButton;
    this.upNextContent = upNextContent;
    this.upNextContentSubtitle = upNextContentSubtitle;
    this.upNextContentTitle = upNextContentTitle;
    this.upNextCustomBorder = upNextCustomBorder;
    this.upNextPlayingInLabel = upNextPlayingInLabel;
    this.upNextThumbnail = upNextThumbnail;
  }

  /**
   * Setting this schedules a rebind. Null is accepted and passed on to every binder as the
   * lifecycle owner.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting this schedules a rebind. With null, every child view model is bound as null.
   */
  public abstract void setViewModel(@Nullable JasperUpNextOverlayViewModel viewModel);

  @Nullable
  public JasperUpNextOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperTvUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses R.layout.view_jasper_tv_up_next, so the inflated layout must match the views this class
   * expects.
   */
  @Deprecated
  @NonNull
  public static ViewJasperTvUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewJasperTvUpNextBinding)inflateInternal(inflater, R.layout.view_jasper_tv_up_next, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return (ViewJasperTvUpNextBinding)inflateInternal(inflater, R.layout.view_jasper_tv_up_next, null, false, component);
  }

  /**
   * Binds a view that already exists. The view must have been inflated from
   * R.layout.view_jasper_tv_up_next.
   */
  public static ViewJasperTvUpNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvUpNextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewJasperTvUpNextBinding)bind(component, view, R.layout.view_jasper_tv_up_next);
  }
}
