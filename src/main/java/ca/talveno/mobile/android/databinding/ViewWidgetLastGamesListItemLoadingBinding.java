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
 * Binding for the row placeholder shown while loading: two result loading bindings with no
 * variables, so nothing here reacts to data.
 */
public abstract class ViewWidgetLastGamesListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding firstGameResult;
  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBinding secondGameResult;

  /**
   * The subclass supplies the two loading bindings from mapped slots, and the local field count
   * comes from it too.
   */
  protected ViewWidgetLastGamesListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetLastGameResultLoadingBinding firstGameResult,
      ViewWidgetLastGameResultLoadingBinding secondGameResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGameResult = firstGameResult;
    this.secondGameResult = secondGameResult;
  }

  @NonNull
  public static ViewWidgetLastGamesListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; parent and attach flag go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLastGamesListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so it is never attached and root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ViewWidgetLastGamesListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_last_games_list_item_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetLastGamesListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_last_games_list_item_loading, parent, attachToParent, component);
  }

  /**
   * Succeeds only on a root inflated from view_widget_last_games_list_item_loading.
   */
  public static ViewWidgetLastGamesListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLastGamesListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetLastGamesListItemLoadingBinding)bind(component, view, R.layout.view_widget_last_games_list_item_loading);
  }
}
