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

import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_news_feed_game_status_header; each view field is fixed at construction and the
 * subclass fills them from the inflated layout.
 */
public abstract class ViewNewsFeedGameStatusHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leagueLogo;

  @NonNull
  public final TextView liveButton;

  @NonNull
  public final TextView textViewLeagueName;

  /**
   * Bindable, so setting it through the generated setter notifies property listeners with id 30.
   */
  @Bindable
  protected FeedGameStatusHeaderViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the generated
   * subclass passes 0 because nothing here is observed.
   */
  protected ViewNewsFeedGameStatusHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leagueLogo, TextView liveButton, TextView textViewLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leagueLogo = leagueLogo;
    this.liveButton = liveButton;
    this.textViewLeagueName = textViewLeagueName;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable FeedGameStatusHeaderViewModel viewModel);

  @Nullable
  public FeedGameStatusHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned binding's root view
   * is not added to it.
   */
  @NonNull
  public static ViewNewsFeedGameStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewsFeedGameStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsFeedGameStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated view has no layout params until a caller adds it
    // somewhere.
    return ViewDataBinding.<ViewNewsFeedGameStatusHeaderBinding>inflateInternal(inflater, R.layout.view_news_feed_game_status_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewsFeedGameStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNewsFeedGameStatusHeaderBinding>inflateInternal(inflater, R.layout.view_news_feed_game_status_header, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_news_feed_game_status_header, since the layout id is passed
   * to the lookup.
   */
  public static ViewNewsFeedGameStatusHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsFeedGameStatusHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNewsFeedGameStatusHeaderBinding)bind(component, view, R.layout.view_news_feed_game_status_header);
  }
}
