package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDividerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_scoreboard_divider. Its root view is the dividerTitle TextView.
 */
public abstract class ViewScoreboardDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView dividerTitle;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoreboardDividerViewModel mViewModel;

  /**
   * dividerTitle is also the layout root, because the Impl passes bindings[0] for it.
   */
  protected ViewScoreboardDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTitle = dividerTitle;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations bind the view model itself to dividerTitle as a label.
   */
  public abstract void setViewModel(@Nullable ScoreboardDividerViewModel viewModel);

  @Nullable
  public ScoreboardDividerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches
    // R.layout.view_scoreboard_divider.
    return (ViewScoreboardDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScoreboardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and stays detached.
    return (ViewScoreboardDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_divider, null, false, component);
  }

  public static ViewScoreboardDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_scoreboard_divider layout.
    return (ViewScoreboardDividerBinding)bind(component, view, R.layout.view_scoreboard_divider);
  }
}
