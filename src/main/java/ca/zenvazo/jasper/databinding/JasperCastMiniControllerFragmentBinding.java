package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import ca.zenvazo.jasper.common.ui.overlay.JasperCastMiniControllerProgressBar;
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the cast mini controller layout; exposes the banner include, background images,
 * title and subtitle with their shimmer wrappers, the play/pause button and the progress bar, plus
 * two bindable variables whose setters live in the concrete subclass.
 */
public abstract class JasperCastMiniControllerFragmentBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastMiniMediaControlsViewModel mViewModel;

  /**
   * This is the nested binding of an included layout, not a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ViewJasperCastBannerContainerBinding castMiniMediaControlsBannerContainer;

  /**
   * Kept non-null by annotation; a layout variant without this id would break that promise.
   */
  @NonNull
  public final View castMiniMediaControlsBlurredBackgroundImageOverlayView;

  @NonNull
  public final ImageView castMiniMediaControlsBlurredBackgroundImageView;

  @NonNull
  public final ConstraintLayout castMiniMediaControlsContainer;

  @NonNull
  public final ImageView castMiniMediaControlsContentImageView;

  @NonNull
  public final TextView castMiniMediaControlsContentSubtitle;

  @NonNull
  public final TextView castMiniMediaControlsContentTitle;

  @NonNull
  public final ConstraintLayout castMiniMediaControlsLayout;

  @NonNull
  public final ImageButton castMiniMediaControlsPlayPauseButton;

  @NonNull
  public final FrameLayout castMiniMediaControlsPlayPauseContainer;

  @NonNull
  public final JasperCastMiniControllerProgressBar castMiniMediaControlsProgress;

  /**
   * Shimmer wrappers sit around the subtitle and title text so each can show a loading effect
   * separately.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContentSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContentTitle;

  @Deprecated
  public static JasperCastMiniControllerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting the base bind result fails when the view was not inflated from the mini controller
    // layout.
    return (JasperCastMiniControllerFragmentBinding)bind(component, view, R.layout.jasper_cast_mini_controller_fragment);
  }

  @Deprecated
  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (JasperCastMiniControllerFragmentBinding)ViewDataBinding.<JasperCastMiniControllerFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_mini_controller_fragment, parent, attachToParent, component);
  }

  public static JasperCastMiniControllerFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component, null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastMiniControllerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params are ignored until the view is attached.
    return (JasperCastMiniControllerFragmentBinding)ViewDataBinding.<JasperCastMiniControllerFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_mini_controller_fragment, null, false, component);
  }

  /**
   * Argument order must match the order the generated subclass passes views from its bindings
   * array; a swap between two views of the same type would not be caught by the compiler.
   */
  protected JasperCastMiniControllerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewJasperCastBannerContainerBinding castMiniMediaControlsBannerContainer,
      View castMiniMediaControlsBlurredBackgroundImageOverlayView,
      ImageView castMiniMediaControlsBlurredBackgroundImageView,
      ConstraintLayout castMiniMediaControlsContainer,
      ImageView castMiniMediaControlsContentImageView,
      TextView castMiniMediaControlsContentSubtitle, TextView castMiniMediaControlsContentTitle,
      ConstraintLayout castMiniMediaControlsLayout, ImageButton castMiniMediaControlsPlayPauseButton,
      FrameLayout castMiniMediaControlsPlayPauseContainer,
      JasperCastMiniControllerProgressBar castMiniMediaControlsProgress,
      ShimmerFrameLayout shimmerContentSubtitle, ShimmerFrameLayout shimmerContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castMiniMediaControlsBannerContainer = castMiniMediaControlsBannerContainer;
    this.castMiniMediaControlsBlurredBackgroundImageOverlayView = castMiniMediaControlsBlurredBackgroundImageOverlayView;
    this.castMiniMediaControlsBlurredBackgroundImageView = castMiniMediaControlsBlurredBackgroundImageView;
    this.castMiniMediaControlsContainer = castMiniMediaControlsContainer;
    this.castMiniMediaControlsContentImageView = castMiniMediaControlsContentImageView;
    this.castMiniMediaControlsContentSubtitle = castMiniMediaControlsContentSubtitle;
    this.castMiniMediaControlsContentTitle = castMiniMediaControlsContentTitle;
    this.castMiniMediaControlsLayout = castMiniMediaControlsLayout;
    this.castMiniMediaControlsPlayPauseButton = castMiniMediaControlsPlayPauseButton;
    this.castMiniMediaControlsPlayPauseContainer = castMiniMediaControlsPlayPauseContainer;
    this.castMiniMediaControlsProgress = castMiniMediaControlsProgress;
    this.shimmerContentSubtitle = shimmerContentSubtitle;
    this.shimmerContentTitle = shimmerContentTitle;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Abstract so the generated subclass can also mark its dirty flag and request a rebind when the
   * value changes.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public JasperCastMiniMediaControlsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null view model is accepted, leaving bound views without a source.
   */
  public abstract void setViewModel(@Nullable JasperCastMiniMediaControlsViewModel viewModel);
}
