package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.airbnb.lottie.LottieAnimationView;

//CHECKSTYLE:OFF
public abstract class ViewBottomNavigationLargeItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bottomNavItemIcon;

  @NonNull
  public final TextView bottomNavItemTitle;

  protected ViewBottomNavigationLargeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bottomNavItemIcon, TextView bottomNavItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavItemIcon = bottomNavItemIcon;
    this.bottomNavItemTitle = bottomNavItemTitle;
  }

  public static ViewBottomNavigationLargeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomNavigationLargeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_bottom_navigation_large_item;
    // binding a view from another layout yields a different binding type.
    return (ViewBottomNavigationLargeItemBinding) bind(component, view, R.layout.view_bottom_navigation_large_item);
  }

  @NonNull
  public static ViewBottomNavigationLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomNavigationLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view detached, so the caller must
    // add it to a parent.
    return (ViewBottomNavigationLargeItemBinding)inflateInternal(inflater, R.layout.view_bottom_navigation_large_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so layout params from a container are not applied.
    return (ViewBottomNavigationLargeItemBinding)inflateInternal(inflater, R.layout.view_bottom_navigation_large_item, null, false, component);
  }
}
//CHECKSTYLE:ON
