package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBarTvTooltip;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBar;

/**
 * View binding for the TV seek bar overlay. All eight child views are required, and bind throws if
 * any one is missing.
 */
public final class ViewJasperPlayerOverlaySeekbarTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final AppCompatButton liveIndicatorButton;

  @NonNull
  public final JasperTvPlayPauseImageButton playPauseButton;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final JasperTvSeekBar seekBar;

  @NonNull
  public final TextView seekbarLiveRegionAccessibilityHelper;

  @NonNull
  public final JasperSeekBarTvTooltip seekbarTooltip;

  private ViewJasperPlayerOverlaySeekbarTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView elapsedTime, @NonNull AppCompatButton liveIndicatorButton,
      @NonNull JasperTvPlayPauseImageButton playPauseButton, @NonNull TextView remainingTime,
      @NonNull FrameLayout rightContainer, @NonNull JasperTvSeekBar seekBar,
      @NonNull TextView seekbarLiveRegionAccessibilityHelper,
      @NonNull JasperSeekBarTvTooltip seekbarTooltip) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.liveIndicatorButton = liveIndicatorButton;
    this.playPauseButton = playPauseButton;
    this.remainingTime = remainingTime;
    this.rightContainer = rightContainer;
    this.seekBar = seekBar;
    this.seekbarLiveRegionAccessibilityHelper = seekbarLiveRegionAccessibilityHelper;
    this.seekbarTooltip = seekbarTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from XML therefore are not resolved
   * against a parent.
   */
  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attach true, inflate would return the parent rather than this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_seekbar_tv, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing view breaks out of the block with its id still in id. When several views
    // are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.live_indicator_button;
      AppCompatButton liveIndicatorButton = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      JasperTvPlayPauseImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      JasperTvSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_live_region_accessibility_helper;
      TextView seekbarLiveRegionAccessibilityHelper = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLiveRegionAccessibilityHelper == null) {
        break missingId;
      }

      id = R.id.seekbar_tooltip;
      JasperSeekBarTvTooltip seekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTooltip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ViewJasperPlayerOverlaySeekbarTvBinding((ConstraintLayout) rootView, elapsedTime,
          liveIndicatorButton, playPauseButton, remainingTime, rightContainer, seekBar,
          seekbarLiveRegionAccessibilityHelper, seekbarTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
