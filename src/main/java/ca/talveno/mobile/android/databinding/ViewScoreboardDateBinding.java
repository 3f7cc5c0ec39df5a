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

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_scoreboard_date. Its title and subtitle TextViews are exposed so callers can
 * reach them directly.
 */
public abstract class ViewScoreboardDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected EventDateViewModel mViewModel;

  /**
   * subtitle and title must be the TextViews found in the layout. The Impl passes bindings[2] and
   * bindings[1] respectively.
   */
  protected ViewScoreboardDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations re-bind both TextViews from this view model's title and subtitle.
   */
  public abstract void setViewModel(@Nullable EventDateViewModel viewModel);

  @Nullable
  public EventDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches
    // R.layout.view_scoreboard_date.
    return (ViewScoreboardDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_date, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScoreboardDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and stays detached.
    return (ViewScoreboardDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_date, null, false, component);
  }

  public static ViewScoreboardDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_scoreboard_date layout.
    return (ViewScoreboardDateBinding)bind(component, view, R.layout.view_scoreboard_date);
  }
}
