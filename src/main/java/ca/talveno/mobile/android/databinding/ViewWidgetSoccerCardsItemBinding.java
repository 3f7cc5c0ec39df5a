package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.soccerplays.cards.SoccerCardListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ViewWidgetSoccerCardsItemBinding extends ViewDataBinding {
  @NonNull
  public final View card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView playerName;

  @Bindable
  protected SoccerCardListItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Fields are given in layout order; the subclass maps slots 2, 1, 4, 3 to card, image, minute,
   * playerName.
   */
  protected ViewWidgetSoccerCardsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View card, ImageView image, TextView minute, TextView playerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.minute = minute;
    this.playerName = playerName;
  }

  /**
   * The item view model is expected to be set per row by the list adapter.
   */
  public abstract void setViewModel(@Nullable SoccerCardListItemViewModel viewModel);

  @Nullable
  public SoccerCardListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null wrapper is allowed; the binders get it as null.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetSoccerCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only for view_widget_soccer_cards_item.
    return (ViewWidgetSoccerCardsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_soccer_cards_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetSoccerCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetSoccerCardsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_soccer_cards_item, null, false, component);
  }

  public static ViewWidgetSoccerCardsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerCardsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSoccerCardsItemBinding)bind(component, view, R.layout.view_widget_soccer_cards_item);
  }
}
