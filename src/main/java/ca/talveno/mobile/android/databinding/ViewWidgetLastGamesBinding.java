package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_last_games layout; the concrete subclass fills the fields and
 * decides how variable changes reach the views.
 */
public abstract class ViewWidgetLastGamesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LastGamesWidgetViewModel mViewModel;

  /**
   * Only the subclass constructor supplies the RecyclerView, which it pulls from the views found
   * while mapping the layout.
   */
  protected ViewWidgetLastGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of updating views
   * at once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted; the bound views then get null child models and a null list.
   */
  public abstract void setViewModel(@Nullable LastGamesWidgetViewModel viewModel);

  @Nullable
  public LastGamesWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetLastGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the attach flag is passed straight to the layout
    // inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLastGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached and gets no parent layout params.
    return ViewDataBinding.<ViewWidgetLastGamesBinding>inflateInternal(inflater, R.layout.view_widget_last_games, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLastGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetLastGamesBinding>inflateInternal(inflater, R.layout.view_widget_last_games, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a view_widget_last_games layout, because binding resolves by that
   * layout id.
   */
  public static ViewWidgetLastGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLastGamesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetLastGamesBinding)bind(component, view, R.layout.view_widget_last_games);
  }
}
