package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ca.zenvazo.jasper.R;

/**
 * Binding for the player ad overlay: back, cast, fullscreen and play/pause buttons plus the two
 * top button rows that hold them.
 */
public abstract class ViewJasperPlayerAdOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final LinearLayout topLeftButtonsContainer;

  @NonNull
  public final LinearLayout topRightButtonsContainer;

  protected ViewJasperPlayerAdOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, MediaRouteButton castButton,
      ImageButton fullscreenButton, ImageButton playPauseButton, LinearLayout topLeftButtonsContainer,
      LinearLayout topRightButtonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.castButton = castButton;
    this.fullscreenButton = fullscreenButton;
    this.playPauseButton = playPauseButton;
    this.topLeftButtonsContainer = topLeftButtonsContainer;
    this.topRightButtonsContainer = topRightButtonsContainer;
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the returned binding always matches the player ad overlay
    // hierarchy.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent means no parent layout params are applied to the root.
    return ViewDataBinding.<ViewJasperPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_ad_overlay, null, false, component);
  }

  public static ViewJasperPlayerAdOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerAdOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the player ad overlay layout.
    return (ViewJasperPlayerAdOverlayBinding)bind(component, view, R.layout.view_jasper_player_ad_overlay);
  }
}
