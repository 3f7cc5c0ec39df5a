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

import com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for a sub-leader row. It exposes the row's four views and holds the wrapper and view
 * model that the concrete subclass binds.
 */
public abstract class ViewLeadersSubleaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView value;

  /**
   * Both variables start null until a setter runs, and the getters return whatever was last set.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected SubLeaderViewModel mViewModel;

  /**
   * Views are passed in a fixed order: name, position, teamLogo, value.
   */
  protected ViewLeadersSubleaderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView position, ImageView teamLogo, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.position = position;
    this.teamLogo = teamLogo;
    this.value = value;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable SubLeaderViewModel viewModel);

  @Nullable
  public SubLeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This uses the default binding component and inflates view_leaders_subleader_list_item.
   */
  @NonNull
  public static ViewLeadersSubleaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeadersSubleaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variants are deprecated. The ones without a component delegate to them
   * with the default.
   */
  @Deprecated
  @NonNull
  public static ViewLeadersSubleaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLeadersSubleaderListItemBinding>inflateInternal(inflater, R.layout.view_leaders_subleader_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLeadersSubleaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewLeadersSubleaderListItemBinding>inflateInternal(inflater, R.layout.view_leaders_subleader_list_item, null, false, component);
  }

  public static ViewLeadersSubleaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeadersSubleaderListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_leaders_subleader_list_item for the cast to hold.
    return (ViewLeadersSubleaderListItemBinding)bind(component, view, R.layout.view_leaders_subleader_list_item);
  }
}
