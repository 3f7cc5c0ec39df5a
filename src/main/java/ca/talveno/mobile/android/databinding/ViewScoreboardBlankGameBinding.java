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

import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardBlankGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_scoreboard_blank_game. The layout exposes no named child views, only the two
 * bindable variables declared here.
 */
public abstract class ViewScoreboardBlankGameBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoreboardBlankGameViewModel mViewModel;

  protected ViewScoreboardBlankGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide what a new value triggers. In the blank-game implementation the value is
   * only stored and no rebind is requested.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScoreboardBlankGameViewModel viewModel);

  @Nullable
  public ScoreboardBlankGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ViewScoreboardBlankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardBlankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches
    // R.layout.view_scoreboard_blank_game.
    return (ViewScoreboardBlankGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_blank_game, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScoreboardBlankGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardBlankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so any layout params in the
    // layout XML are not resolved against a parent.
    return (ViewScoreboardBlankGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_blank_game, null, false, component);
  }

  public static ViewScoreboardBlankGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardBlankGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_scoreboard_blank_game layout, or the lookup by layout id
    // will not produce this binding type.
    return (ViewScoreboardBlankGameBinding)bind(component, view, R.layout.view_scoreboard_blank_game);
  }
}
