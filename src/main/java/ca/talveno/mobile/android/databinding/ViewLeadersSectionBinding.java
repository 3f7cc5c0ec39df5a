package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_leaders_section, exposing the subleaders RecyclerView; the header, leader and
 * footer views stay private to the implementation.
 */
public abstract class ViewLeadersSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView subleaders;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueLeadersSectionViewModel mViewModel;

  /**
   * The implementation passes 0 as the local field count, since nothing in this layout is
   * observed.
   */
  protected ViewLeadersSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subleaders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subleaders = subleaders;
  }

  /**
   * Implementations must flag the wrapper dirty and request a rebind; the wrapper is also passed
   * on to the included leader and footer bindings.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model leaves the header, list, leader and footer bound to null values.
   */
  public abstract void setViewModel(@Nullable LeagueLeadersSectionViewModel viewModel);

  @Nullable
  public LeagueLeadersSectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeadersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewLeadersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout parameters.
    return ViewDataBinding.<ViewLeadersSectionBinding>inflateInternal(inflater, R.layout.view_leaders_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeadersSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewLeadersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLeadersSectionBinding>inflateInternal(inflater, R.layout.view_leaders_section, null, false, component);
  }

  public static ViewLeadersSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ViewLeadersSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_leaders_section layout.
    return (ViewLeadersSectionBinding)bind(component, view, R.layout.view_leaders_section);
  }
}
