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

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewWidgetSoccerCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @Bindable
  protected ListWidgetViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Base for the generated soccer-cards binding; the subclass holds dirty-flag state and bind
   * logic.
   */
  protected ViewWidgetSoccerCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  /**
   * Setting the view model only marks it dirty; views update on the next bind pass.
   */
  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default DataBindingComponent; the layout must be view_widget_soccer_cards or the cast
   * fails.
   */
  @NonNull
  public static ViewWidgetSoccerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetSoccerCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_soccer_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetSoccerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a root are not applied.
    return (ViewWidgetSoccerCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_soccer_cards, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from the same layout.
   */
  public static ViewWidgetSoccerCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerCardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSoccerCardsBinding)bind(component, view, R.layout.view_widget_soccer_cards);
  }
}
