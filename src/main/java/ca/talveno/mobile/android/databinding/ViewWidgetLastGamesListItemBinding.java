package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for one list row, which shows two game results through two included result bindings.
 */
public abstract class ViewWidgetLastGamesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultBinding firstGameResult;
  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultBinding secondGameResult;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LastGameWidgetResultsViewModel mViewModel;

  /**
   * The two result bindings come from mapping and are included copies of the same layout, so their
   * order is all that tells them apart.
   */
  protected ViewWidgetLastGamesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetLastGameResultBinding firstGameResult,
      ViewWidgetLastGameResultBinding secondGameResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGameResult = firstGameResult;
    this.secondGameResult = secondGameResult;
  }

  /**
   * Implementations mark the wrapper dirty; the change reaches both result bindings on the next
   * pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The row's results model is split so the first and second results go to the two included
   * bindings.
   */
  public abstract void setViewModel(@Nullable LastGameWidgetResultsViewModel viewModel);

  @Nullable
  public LastGameWidgetResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetLastGamesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adapters usually pass the parent with attachToRoot false, which lets RecyclerView attach the
    // row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLastGamesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the row root are not applied.
    return ViewDataBinding.<ViewWidgetLastGamesListItemBinding>inflateInternal(inflater, R.layout.view_widget_last_games_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetLastGamesListItemBinding>inflateInternal(inflater, R.layout.view_widget_last_games_list_item, parent, attachToParent, component);
  }

  /**
   * The view has to be a root inflated from view_widget_last_games_list_item.
   */
  public static ViewWidgetLastGamesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLastGamesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetLastGamesListItemBinding)bind(component, view, R.layout.view_widget_last_games_list_item);
  }
}
