package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for media_route_button_black, whose only view is a MediaRouteButton at the root. It
 * declares no variables.
 */
public abstract class MediaRouteButtonBlackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton mediaRouteButton;

  protected MediaRouteButtonBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.mediarouter.app.MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaRouteButton = mediaRouteButton;
  }

  @NonNull
  public static MediaRouteButtonBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaRouteButtonBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaRouteButtonBlackBinding>inflateInternal(inflater, R.layout.media_route_button_black, root, attachToRoot, component);
  }

  @NonNull
  public static MediaRouteButtonBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaRouteButtonBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaRouteButtonBlackBinding>inflateInternal(inflater, R.layout.media_route_button_black, null, false, component);
  }

  /**
   * The view must come from media_route_button_black, because that layout id is passed on
   * unchanged.
   */
  public static MediaRouteButtonBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaRouteButtonBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaRouteButtonBlackBinding)bind(component, view, R.layout.media_route_button_black);
  }
}
