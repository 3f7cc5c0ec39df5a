package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.main.view.BottomNavigationItemView;

/**
 * Base binding for the bottom navigation bar: five item views referenced by id, with no bound
 * variables.
 */
public abstract class ViewBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationItemView bottomNavigationItem1;

  @NonNull
  public final BottomNavigationItemView bottomNavigationItem2;

  @NonNull
  public final BottomNavigationItemView bottomNavigationItem3;

  @NonNull
  public final BottomNavigationItemView bottomNavigationItem4;

  @NonNull
  public final BottomNavigationItemView bottomNavigationItem5;

  /**
   * The item views are handed in by the generated Impl from its mapped bindings, slots 1 to 5.
   */
  protected ViewBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationItemView bottomNavigationItem1, BottomNavigationItemView bottomNavigationItem2,
      BottomNavigationItemView bottomNavigationItem3, BottomNavigationItemView bottomNavigationItem4,
      BottomNavigationItemView bottomNavigationItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationItem1 = bottomNavigationItem1;
    this.bottomNavigationItem2 = bottomNavigationItem2;
    this.bottomNavigationItem3 = bottomNavigationItem3;
    this.bottomNavigationItem4 = bottomNavigationItem4;
    this.bottomNavigationItem5 = bottomNavigationItem5;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from view_bottom_navigation, or the cast in the overload
   * below fails.
   */
  public static ViewBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewBottomNavigationBinding>inflateInternal(inflater, R.layout.view_bottom_navigation, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewBottomNavigationBinding>inflateInternal(inflater, R.layout.view_bottom_navigation, null, false, bindingComponent);
  }

  /**
   * Kept only for passing an explicit binding component; the overloads above use the default one.
   */
  @Deprecated
  public static ViewBottomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomNavigationBinding)bind(component, view, R.layout.view_bottom_navigation);
  }
}
