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

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.PlayerFlagImagesViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the player and flag image layout. It exposes no views, only two variables; the
 * setters are abstract and implemented by the concrete binding.
 */
public abstract class ViewScoreboardPlayerFlagBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected PlayerFlagImagesViewModel mViewModel;

  protected ViewScoreboardPlayerFlagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The player cell sets this from its own wrapper, so a value set directly can be replaced when
   * the cell rebinds.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The player cell sets this from its view model's flag images whenever that view model changes.
   */
  public abstract void setViewModel(@Nullable PlayerFlagImagesViewModel viewModel);

  @Nullable
  public PlayerFlagImagesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ViewScoreboardPlayerFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardPlayerFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardPlayerFlagBinding>inflateInternal(inflater, R.layout.view_scoreboard_player_flag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are resolved only once the view is added.
   */
  @NonNull
  public static ViewScoreboardPlayerFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardPlayerFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardPlayerFlagBinding>inflateInternal(inflater, R.layout.view_scoreboard_player_flag, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ViewScoreboardPlayerFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardPlayerFlagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewScoreboardPlayerFlagBinding)bind(component, view, R.layout.view_scoreboard_player_flag);
  }
}
