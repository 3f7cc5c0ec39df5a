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
public abstract class ViewBottomNavigationRegularItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bottomNavItemIcon;

  @NonNull
  public final TextView bottomNavItemTitle;

  protected ViewBottomNavigationRegularItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView bottomNavItemIcon, TextView bottomNavItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavItemIcon = bottomNavItemIcon;
    this.bottomNavItemTitle = bottomNavItemTitle;
  }

  public static ViewBottomNavigationRegularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomNavigationRegularItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from view_bottom_navigation_regular_item.
    return (ViewBottomNavigationRegularItemBinding) bind(component, view, R.layout.view_bottom_navigation_regular_item);
  }

  @NonNull
  public static ViewBottomNavigationRegularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomNavigationRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewBottomNavigationRegularItemBinding)inflateInternal(inflater, R.layout.view_bottom_navigation_regular_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewBottomNavigationRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return (ViewBottomNavigationRegularItemBinding)inflateInternal(inflater, R.layout.view_bottom_navigation_regular_item, null, false, component);
  }
}
//CHECKSTYLE:ON
