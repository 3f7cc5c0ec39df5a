package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvImageButtonWithBorder;
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the R.layout.view_jasper_tv_watch_next_overlay layout. Each final field holds one
 * view from that layout. The variables are a lifecycle owner wrapper and a
 * JasperWatchNextOverlayViewModel.
 */
public abstract class ViewJasperTvWatchNextOverlayBinding extends ViewDataBinding {
  @NonNull
  public final JasperTvImageButtonWithBorder backButton;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final JasperTvImageButtonWithBorder playButton;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tooltipBack;

  @NonNull
  public final TextView tooltipPlay;

  @NonNull
  public final TextView watchNextAgvot;

  @NonNull
  public final TextView watchNextAgvotSeparator;

  @NonNull
  public final TextView watchNextCast;

  @NonNull
  public final TextView watchNextCastTitle;

  @NonNull
  public final TextView watchNextContentName;

  @NonNull
  public final TextView watchNextDescription;

  @NonNull
  public final TextView watchNextDuration;

  @NonNull
  public final TextView watchNextDurationSeparator;

  @NonNull
  public final ImageView watchNextDvIcon;

  @NonNull
  public final TextView watchNextGenres;

  @NonNull
  public final TextView watchNextQfr;

  @NonNull
  public final TextView watchNextQfrSeparator;

  @NonNull
  public final TextView watchNextYear;

  @NonNull
  public final TextView watchNextYearSeparator;

  /**
   * Written only through the abstract setter, so the implementing class can track changes and
   * request a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperWatchNextOverlayViewModel mViewModel;

  /**
   * The implementing class passes the views in this exact order, and the fields are assigned in
   * the same order. Adding, removing or reordering a view here means changing that call to match.
   */
  protected ViewJasperTvWatchNextOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JasperTvImageButtonWithBorder backButton, View backgroundGradient,
      ImageView backgroundImage, JasperTvImageButtonWithBorder playButton,
      LinearLayout textContainer, TextView tooltipBack, TextView tooltipPlay,
      TextView watchNextAgvot, TextView watchNextAgvotSeparator, TextView watchNextCast,
      TextView watchNextCastTitle, TextView watchNextContentName, TextView watchNextDescription,
      TextView watchNextDuration, TextView watchNextDurationSeparator, ImageView watchNextDvIcon,
      TextView watchNextGenres, TextView watchNextQfr, TextView watchNextQfrSeparator,
      TextView watchNextYear, TextView watchNextYearSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.playButton = playButton;
    this.textContainer = textContainer;
    this.tooltipBack = tooltipBack;
    this.tooltipPlay = tooltipPlay;
    this.watchNextAgvot = watchNextAgvot;
    this.watchNextAgvotSeparator = watchNextAgvotSeparator;
    this.watchNextCast = watchNextCast;
    this.watchNextCastTitle = watchNextCastTitle;
    this.watchNextContentName = watchNextContentName;
    this.watchNextDescription = watchNextDescription;
    this.watchNextDuration = watchNextDuration;
    this.watchNextDurationSeparator = watchNextDurationSeparator;
    this.watchNextDvIcon = watchNextDvIcon;
    this.watchNextGenres = watchNextGenres;
    this.watchNextQfr = watchNextQfr;
    this.watchNextQfrSeparator = watchNextQfrSeparator;
    this.watchNextYear = watchNextYear;
    this.watchNextYearSeparator = watchNextYearSeparator;
  }

  /**
   * Null is accepted. The getter returns whatever was last set, or null before any set.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted. The getter then returns null until another view model is set.
   */
  public abstract void setViewModel(@Nullable JasperWatchNextOverlayViewModel viewModel);

  @Nullable
  public JasperWatchNextOverlayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With no parent, the root view gets no parent layout
   * params.
   */
  @NonNull
  public static ViewJasperTvWatchNextOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvWatchNextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal along with
   * R.layout.view_jasper_tv_watch_next_overlay. When attachToParent is true, parent must be
   * non-null for the view to be attached.
   */
  @Deprecated
  @NonNull
  public static ViewJasperTvWatchNextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ViewJasperTvWatchNextOverlayBinding)inflateInternal(inflater, R.layout.view_jasper_tv_watch_next_overlay, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvWatchNextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewJasperTvWatchNextOverlayBinding)inflateInternal(inflater, R.layout.view_jasper_tv_watch_next_overlay, null, false, component);
  }

  /**
   * Binds a view that already exists. The view must come from
   * R.layout.view_jasper_tv_watch_next_overlay.
   */
  public static ViewJasperTvWatchNextOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvWatchNextOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewJasperTvWatchNextOverlayBinding)bind(component, view, R.layout.view_jasper_tv_watch_next_overlay);
  }
}
