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

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the tennis set layout whose root is a single text view; the concrete subclass
 * supplies the setters and the rebind logic.
 */
public abstract class ViewScoreboardTennisGamePlayerSetBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LabelListItemViewModel mViewModel;

  protected ViewScoreboardTennisGamePlayerSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the wrapper, mark it dirty and schedule a rebind rather than updating
   * the view at once.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LabelListItemViewModel viewModel);

  @Nullable
  public LabelListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardTennisGamePlayerSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardTennisGamePlayerSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so layout params from a container are not applied;
    // use the three-argument form for that.
    return ViewDataBinding.<ViewScoreboardTennisGamePlayerSetBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game_player_set, null, false, component);
  }

  @NonNull
  public static ViewScoreboardTennisGamePlayerSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardTennisGamePlayerSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardTennisGamePlayerSetBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game_player_set, root, attachToRoot, component);
  }

  public static ViewScoreboardTennisGamePlayerSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardTennisGamePlayerSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast and lookup fail.
    return (ViewScoreboardTennisGamePlayerSetBinding)bind(component, view, R.layout.view_scoreboard_tennis_game_player_set);
  }
}
