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

import com.evtara.media.sdk.viewmodel.components.TeamButtonListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the two views of tablayout_team_tab together with the view model and lifecycle wrapper
 * they are bound from. The view fields are set once in the constructor and never reassigned.
 */
public abstract class TablayoutTeamTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  /**
   * Written only through setViewModel, which marks it dirty so the next pass rebinds both views;
   * assigning the field directly would skip that.
   */
  @Bindable
  protected TeamButtonListItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected TablayoutTeamTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon, TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  /**
   * Abstract so the subclass can raise its dirty bit and request a rebind whenever the model
   * changes, including to null.
   */
  public abstract void setViewModel(@Nullable TeamButtonListItemViewModel viewModel);

  @Nullable
  public TeamButtonListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static TablayoutTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TablayoutTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TablayoutTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TablayoutTeamTabBinding>inflateInternal(inflater, R.layout.tablayout_team_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static TablayoutTeamTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the view is added somewhere.
    return ViewDataBinding.<TablayoutTeamTabBinding>inflateInternal(inflater, R.layout.tablayout_team_tab, null, false, component);
  }

  /**
   * The view must be the root of tablayout_team_tab.
   */
  public static TablayoutTeamTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static TablayoutTeamTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (TablayoutTeamTabBinding)bind(component, view, R.layout.tablayout_team_tab);
  }
}
