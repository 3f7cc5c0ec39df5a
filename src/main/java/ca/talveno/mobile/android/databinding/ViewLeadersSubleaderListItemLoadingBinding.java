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

/**
 * Base type for the sub-leader loading placeholder. Its four children are typed as plain View,
 * with no text or image API.
 */
public abstract class ViewLeadersSubleaderListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View name;

  @NonNull
  public final View position;

  @NonNull
  public final View teamLogo;

  @NonNull
  public final View value;

  /**
   * This is boxed, so it may be null. The implementation treats null as false.
   */
  @Bindable
  protected Boolean mDarkBackground;

  protected ViewLeadersSubleaderListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View name, View position, View teamLogo, View value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.position = position;
    this.teamLogo = teamLogo;
    this.value = value;
  }

  /**
   * Setting this repaints only the row's background.
   */
  public abstract void setDarkBackground(@Nullable Boolean darkBackground);

  @Nullable
  public Boolean getDarkBackground() {
    return mDarkBackground;
  }

  @NonNull
  public static ViewLeadersSubleaderListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeadersSubleaderListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeadersSubleaderListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_leaders_subleader_list_item_loading, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewLeadersSubleaderListItemLoadingBinding>inflateInternal(inflater, R.layout.view_leaders_subleader_list_item_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLeadersSubleaderListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewLeadersSubleaderListItemLoadingBinding>inflateInternal(inflater, R.layout.view_leaders_subleader_list_item_loading, null, false, component);
  }

  public static ViewLeadersSubleaderListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeadersSubleaderListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_leaders_subleader_list_item_loading for the cast to hold.
    return (ViewLeadersSubleaderListItemLoadingBinding)bind(component, view, R.layout.view_leaders_subleader_list_item_loading);
  }
}
