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
import ca.talveno.mobile.android.home.HomeFeedScoreboardView;

import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.view_home_scoreboard_item, whose only exposed view is the scoreboard. The
 * concrete class supplies the setters that mark fields dirty and schedule a rebind.
 */
public abstract class ViewHomeScoreboardItemBinding extends ViewDataBinding {
  @NonNull
  public final HomeFeedScoreboardView scoreboard;

  /**
   * Written by setLifecycleOwnerWrapper in the subclass; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedScoreboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the scoreboard
   * implementation passes 0.
   */
  protected ViewHomeScoreboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeFeedScoreboardView scoreboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreboard = scoreboard;
  }

  /**
   * Implementations must store the value, set its dirty bit and request a rebind, or the
   * scoreboard keeps the old owner.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedScoreboardViewModel viewModel);

  @Nullable
  public HomeFeedScoreboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the view
   * itself.
   */
  @NonNull
  public static ViewHomeScoreboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeScoreboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeScoreboardItemBinding>inflateInternal(inflater, R.layout.view_home_scoreboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeScoreboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeScoreboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the inflated view has no layout params from a parent.
    return ViewDataBinding.<ViewHomeScoreboardItemBinding>inflateInternal(inflater, R.layout.view_home_scoreboard_item, null, false, component);
  }

  /**
   * The view must be the root of view_home_scoreboard_item; bind looks the layout up by that id.
   */
  public static ViewHomeScoreboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeScoreboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeScoreboardItemBinding)bind(component, view, R.layout.view_home_scoreboard_item);
  }
}
