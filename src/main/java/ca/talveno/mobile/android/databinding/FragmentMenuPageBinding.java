package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

/**
 * Abstract binding for the menu page layout, exposing its single RecyclerView.
 */
public abstract class FragmentMenuPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sectionMenuList;

  protected FragmentMenuPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sectionMenuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionMenuList = sectionMenuList;
  }

  /**
   * Uses the default component; the explicit-component overloads below are deprecated.
   */
  public static FragmentMenuPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks that the view was inflated from fragment_menu_page and casts the result to this type.
    return (FragmentMenuPageBinding)bind(component, view, R.layout.fragment_menu_page);
  }

  @Deprecated
  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMenuPageBinding)ViewDataBinding.<FragmentMenuPageBinding>inflateInternal(inflater, R.layout.fragment_menu_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so layout params come from the layout alone.
    return (FragmentMenuPageBinding)ViewDataBinding.<FragmentMenuPageBinding>inflateInternal(inflater, R.layout.fragment_menu_page, null, false, component);
  }
}
