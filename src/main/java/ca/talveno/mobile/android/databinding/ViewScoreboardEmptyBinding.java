package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scoreboard empty-state item: one image view plus a title text view reached only
 * through the implementation.
 */
public abstract class ViewScoreboardEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoreboardEmptyListItemViewModel mViewModel;

  /**
   * The image view is passed in already resolved from the inflated layout, so the field is final
   * and set once here.
   */
  protected ViewScoreboardEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Setting this marks bindings dirty; the lifecycle owner is handed to every view binder on the
   * next rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed; the next rebind then passes null image and title to the binders.
   */
  public abstract void setViewModel(@Nullable ScoreboardEmptyListItemViewModel viewModel);

  @Nullable
  public ScoreboardEmptyListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true with a null root is the caller's concern; the layout is always
   * view_scoreboard_empty.
   */
  @NonNull
  public static ViewScoreboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for a view inflated from view_scoreboard_empty with the default
   * component.
   */
  public static ViewScoreboardEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardEmptyBinding>inflateInternal(inflater, R.layout.view_scoreboard_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardEmptyBinding>inflateInternal(inflater, R.layout.view_scoreboard_empty, null, false, component);
  }

  @Deprecated
  public static ViewScoreboardEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewScoreboardEmptyBinding)bind(component, view, R.layout.view_scoreboard_empty);
  }
}
