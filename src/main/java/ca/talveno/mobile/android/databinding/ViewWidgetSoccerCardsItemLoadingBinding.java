package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for one placeholder card row of the soccer cards loading layout; it holds its child
 * views and no variables.
 */
public abstract class ViewWidgetSoccerCardsItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View minute;

  @NonNull
  public final View playerName;

  /**
   * Views arrive in constructor order card, image, minute, playerName, which the subclass takes
   * from binding slots 2, 1, 4, 3.
   */
  protected ViewWidgetSoccerCardsItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View card, ImageView image, View minute, View playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.minute = minute;
    this.playerName = playerName;
  }

  @NonNull
  public static ViewWidgetSoccerCardsItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerCardsItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_cards_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetSoccerCardsItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied and the view is
    // not attached.
    return ViewDataBinding.<ViewWidgetSoccerCardsItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_cards_item_loading, null, false, component);
  }

  public static ViewWidgetSoccerCardsItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerCardsItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from view_widget_soccer_cards_item_loading.
    return (ViewWidgetSoccerCardsItemLoadingBinding)bind(component, view, R.layout.view_widget_soccer_cards_item_loading);
  }
}
