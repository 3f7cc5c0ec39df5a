package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This binding is for the cast expanded controller layout. Each field is the view with the
 * matching id.
 */
public abstract class JasperCastExpandedControllerActivityBinding extends ViewDataBinding {
  @NonNull
  public final View blurredBackgroundImageOverlayView;

  @NonNull
  public final ImageView blurredBackgroundImageView;

  @Nullable
  public final LinearLayout bottomControlsContainer;

  @NonNull
  public final ImageButton buttonPlayPauseToggle;

  /**
   * Included layouts are exposed as their own bindings, so their views are reached through those
   * nested bindings.
   */
  @NonNull
  public final ViewJasperCastBannerContainerBinding castBannerContainer;

  @NonNull
  public final FragmentContainerView castFragmentContainerView;

  /**
   * The seek bar is a nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final ViewJasperPlayerOverlaySeekbarBinding castSeekBar;

  @NonNull
  public final TextView castStatus;

  @Nullable
  public final ConstraintLayout castStatusContainer;

  @NonNull
  public final ImageButton chevron;

  /**
   * Both closeCaptionButton and closedCaptionsButton exist. Each one is nullable on its own, so
   * check each separately.
   */
  @Nullable
  public final ImageButton closeCaptionButton;

  @Nullable
  public final ImageButton closedCaptionsButton;

  @Nullable
  public final ImageView contentImageView;

  @Nullable
  public final LinearLayout contentItemContainer;

  @NonNull
  public final TextView contentSubtitle;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View controlsContainer;

  @NonNull
  public final ImageButton describedVideoButton;

  @Nullable
  public final ImageButton episodesButton;

  @NonNull
  public final ConstraintLayout expandedControllerLayout;

  @Nullable
  public final ImageButton infoButton;

  @NonNull
  public final ImageButton languagesButton;

  @Nullable
  public final LinearLayout leftControlsContainer;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final MediaRouteButton remoteMediaRouteButton;

  @Nullable
  public final LinearLayout rightControlsContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContentSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContentTitle;

  @NonNull
  public final ImageButton skipBackwardButton;

  @NonNull
  public final ImageButton skipForwardButton;

  @Nullable
  public final LinearLayout statusContainer;

  @Nullable
  public final LinearLayout topControlsContainers;

  /**
   * The implementing class decides whether setting this value triggers a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperCastRemoteViewModel mViewModel;

  /**
   * The argument order must match the order in which the implementing class passes its mapped
   * views. A swap would assign the wrong views to these fields.
   */
  protected JasperCastExpandedControllerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blurredBackgroundImageOverlayView, ImageView blurredBackgroundImageView,
      LinearLayout bottomControlsContainer, ImageButton buttonPlayPauseToggle,
      ViewJasperCastBannerContainerBinding castBannerContainer,
      FragmentContainerView castFragmentContainerView,
      ViewJasperPlayerOverlaySeekbarBinding castSeekBar, TextView castStatus,
      ConstraintLayout castStatusContainer, ImageButton chevron, ImageButton closeCaptionButton,
      ImageButton closedCaptionsButton, ImageView contentImageView,
      LinearLayout contentItemContainer, TextView contentSubtitle, TextView contentTitle,
      View controlsContainer, ImageButton describedVideoButton, ImageButton episodesButton,
      ConstraintLayout expandedControllerLayout, ImageButton infoButton,
      ImageButton languagesButton, LinearLayout leftControlsContainer, ImageButton muteButton,
      MediaRouteButton remoteMediaRouteButton, LinearLayout rightControlsContainer,
      ShimmerFrameLayout shimmerContentSubtitle, ShimmerFrameLayout shimmerContentTitle,
      ImageButton skipBackwardButton, ImageButton skipForwardButton,
      LinearLayout statusContainer, LinearLayout topControlsContainers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurredBackgroundImageOverlayView = blurredBackgroundImageOverlayView;
    this.blurredBackgroundImageView = blurredBackgroundImageView;
    this.bottomControlsContainer = bottomControlsContainer;
    this.buttonPlayPauseToggle = buttonPlayPauseToggle;
    this.castBannerContainer = castBannerContainer;
    this.castFragmentContainerView = castFragmentContainerView;
    this.castSeekBar = castSeekBar;
    this.castStatus = castStatus;
    this.castStatusContainer = castStatusContainer;
    this.chevron = chevron;
    this.closeCaptionButton = closeCaptionButton;
    this.closedCaptionsButton = closedCaptionsButton;
    this.contentImageView = contentImageView;
    this.contentItemContainer = contentItemContainer;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
    this.controlsContainer = controlsContainer;
    this.describedVideoButton = describedVideoButton;
    this.episodesButton = episodesButton;
    this.expandedControllerLayout = expandedControllerLayout;
    this.infoButton = infoButton;
    this.languagesButton = languagesButton;
    this.leftControlsContainer = leftControlsContainer;
    this.muteButton = muteButton;
    this.remoteMediaRouteButton = remoteMediaRouteButton;
    this.rightControlsContainer = rightControlsContainer;
    this.shimmerContentSubtitle = shimmerContentSubtitle;
    this.shimmerContentTitle = shimmerContentTitle;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.statusContainer = statusContainer;
    this.topControlsContainers = topControlsContainers;
  }

  /**
   * The abstract setter leaves it to the implementing class to decide whether this value reaches
   * the views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The view model may be null, so getViewModel() can return null.
   */
  public abstract void setViewModel(@Nullable JasperCastRemoteViewModel viewModel);

  @Nullable
  public JasperCastRemoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters.
    return ViewDataBinding.<JasperCastExpandedControllerActivityBinding>inflateInternal(inflater, R.layout.jasper_cast_expanded_controller_activity, root, attachToRoot, component);
  }

  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastExpandedControllerActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<JasperCastExpandedControllerActivityBinding>inflateInternal(inflater, R.layout.jasper_cast_expanded_controller_activity, null, false, component);
  }

  public static JasperCastExpandedControllerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JasperCastExpandedControllerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of jasper_cast_expanded_controller_activity. Otherwise the result
    // is not this binding type.
    return (JasperCastExpandedControllerActivityBinding)bind(component, view, R.layout.jasper_cast_expanded_controller_activity);
  }
}
