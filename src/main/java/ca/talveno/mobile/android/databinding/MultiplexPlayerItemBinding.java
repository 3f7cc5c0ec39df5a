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
 * Binding for multiplex_player_item: a MultiplexPlayerItemView root with a JasperMobilePlayerView
 * and a title TextView. It declares no variables.
 */
public abstract class MultiplexPlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final ca.talveno.mobile.android.common.view.MultiplexPlayerItemView container;

  @NonNull
  public final ca.zenvazo.jasper.common.ui.JasperMobilePlayerView jasperPlayer;

  @NonNull
  public final android.widget.TextView titleOverlay;

  protected MultiplexPlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ca.talveno.mobile.android.common.view.MultiplexPlayerItemView container, ca.zenvazo.jasper.common.ui.JasperMobilePlayerView jasperPlayer, android.widget.TextView titleOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.jasperPlayer = jasperPlayer;
    this.titleOverlay = titleOverlay;
  }

  @NonNull
  public static MultiplexPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiplexPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiplexPlayerItemBinding>inflateInternal(inflater, R.layout.multiplex_player_item, root, attachToRoot, component);
  }

  @NonNull
  public static MultiplexPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiplexPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MultiplexPlayerItemBinding>inflateInternal(inflater, R.layout.multiplex_player_item, null, false, component);
  }

  /**
   * The view must come from multiplex_player_item, because that layout id is passed on unchanged.
   */
  public static MultiplexPlayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiplexPlayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultiplexPlayerItemBinding)bind(component, view, R.layout.multiplex_player_item);
  }
}
