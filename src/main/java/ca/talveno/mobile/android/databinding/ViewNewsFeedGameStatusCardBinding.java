package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.home.NewsFeedGameStatusHeader;

import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_news_feed_game_status_card; it exposes viewLeagueEvent, a child binding
 * from an include, alongside the plain views.
 */
public abstract class ViewNewsFeedGameStatusCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final NewsFeedGameStatusHeader header;

  @NonNull
  public final ConstraintLayout innerContent;

  /**
   * This is a nested binding, not a view: its variables are set by the parent, and it is executed
   * through the parent.
   */
  @NonNull
  public final ViewLeagueEventBinding viewLeagueEvent;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected FeedGameStatusViewModel mViewModel;

  protected ViewNewsFeedGameStatusCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, NewsFeedGameStatusHeader header,
      ConstraintLayout innerContent, ViewLeagueEventBinding viewLeagueEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.innerContent = innerContent;
    this.viewLeagueEvent = viewLeagueEvent;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations forward the game status part of this model to viewLeagueEvent.
   */
  public abstract void setViewModel(@Nullable FeedGameStatusViewModel viewModel);

  @Nullable
  public FeedGameStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNewsFeedGameStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewsFeedGameStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNewsFeedGameStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow the usual LayoutInflater rules for layout params
    // and attaching.
    return ViewDataBinding.<ViewNewsFeedGameStatusCardBinding>inflateInternal(inflater, R.layout.view_news_feed_game_status_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewNewsFeedGameStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewsFeedGameStatusCardBinding>inflateInternal(inflater, R.layout.view_news_feed_game_status_card, null, false, component);
  }

  public static ViewNewsFeedGameStatusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsFeedGameStatusCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNewsFeedGameStatusCardBinding)bind(component, view, R.layout.view_news_feed_game_status_card);
  }
}
