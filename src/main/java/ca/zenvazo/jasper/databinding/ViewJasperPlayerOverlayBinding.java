package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;

/**
 * Data binding base for the player control overlay; holds every button, label, container and
 * nested binding, and the layout's generated subclass does the actual binding.
 */
public abstract class ViewJasperPlayerOverlayBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton closedCaptionsButton;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ConstraintLayout customBrandZone;

  @NonNull
  public final ImageButton describedVideoButton;

  @NonNull
  public final ImageButton displayModeButton;

  @NonNull
  public final LinearLayout displayOptionsContainer;

  @NonNull
  public final ImageButton episodesButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageButton languageButton;

  @NonNull
  public final ViewJasperPlayerOverlayLiveBinding liveIndicator;

  @NonNull
  public final ImageButton multiplexButton;

  @NonNull
  public final ImageButton pipButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ViewJasperPlayerOverlaySeekbarBinding seek;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton skipBackwardButton;

  @NonNull
  public final ImageButton skipForwardButton;

  @NonNull
  public final LinearLayout topLeftButtonsContainer;

  @NonNull
  public final Flow topRightButtonsFlowContainer;

  /**
   * The field count is passed through to the data binding base; views arrive already cast by the
   * generated subclass.
   */
  protected ViewJasperPlayerOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, MediaRouteButton castButton,
      ImageButton closeButton, ImageButton closedCaptionsButton, TextView contentTitle,
      ConstraintLayout customBrandZone, ImageButton describedVideoButton,
      ImageButton displayModeButton, LinearLayout displayOptionsContainer,
      ImageButton episodesButton, ImageButton fullscreenButton, ImageButton infoButton,
      ImageButton languageButton, ViewJasperPlayerOverlayLiveBinding liveIndicator,
      ImageButton multiplexButton, ImageButton pipButton, ImageButton playPauseButton,
      ViewJasperPlayerOverlaySeekbarBinding seek, ImageButton settingsButton,
      ImageButton skipBackwardButton, ImageButton skipForwardButton,
      LinearLayout topLeftButtonsContainer, Flow topRightButtonsFlowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.castButton = castButton;
    this.closeButton = closeButton;
    this.closedCaptionsButton = closedCaptionsButton;
    this.contentTitle = contentTitle;
    this.customBrandZone = customBrandZone;
    this.describedVideoButton = describedVideoButton;
    this.displayModeButton = displayModeButton;
    this.displayOptionsContainer = displayOptionsContainer;
    this.episodesButton = episodesButton;
    this.fullscreenButton = fullscreenButton;
    this.infoButton = infoButton;
    this.languageButton = languageButton;
    this.liveIndicator = liveIndicator;
    this.multiplexButton = multiplexButton;
    this.pipButton = pipButton;
    this.playPauseButton = playPauseButton;
    this.seek = seek;
    this.settingsButton = settingsButton;
    this.skipBackwardButton = skipBackwardButton;
    this.skipForwardButton = skipForwardButton;
    this.topLeftButtonsContainer = topLeftButtonsContainer;
    this.topRightButtonsFlowContainer = topRightButtonsFlowContainer;
  }

  @NonNull
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperPlayerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_overlay, null, false, component);
  }

  /**
   * Binds a view already inflated from view_jasper_player_overlay, using the default binding
   * component.
   */
  public static ViewJasperPlayerOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding class; a view inflated from another layout does
    // not yield this binding.
    return (ViewJasperPlayerOverlayBinding)bind(component, view, R.layout.view_jasper_player_overlay);
  }
}
