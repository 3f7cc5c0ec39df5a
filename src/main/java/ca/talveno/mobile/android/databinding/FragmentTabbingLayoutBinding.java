package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.notifications.BreakingNewsView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_tabbing_layout; no bindable variables, only view references and
 * the included toolbar binding.
 */
public abstract class FragmentTabbingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BreakingNewsView breakingNews;

  @NonNull
  public final DynamicTabTabLayout contentTabLayout;

  @NonNull
  public final AppBarLayout headerAppBar;

  @NonNull
  public final FrameLayout pageContainer;

  /**
   * This field is named root but is the LinearLayout from the layout, distinct from the binding's
   * getRoot() view and the inflate parameter root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View tabSeparator;

  /**
   * Included layout exposed as its own binding, so toolbar views are reached through it rather
   * than directly.
   */
  @NonNull
  public final ViewToolbarLegacyBinding toolbarInclude;

  /**
   * The subclass supplies each view from the mapped array; fields are final and set once here.
   */
  protected FragmentTabbingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreakingNewsView breakingNews, DynamicTabTabLayout contentTabLayout,
      AppBarLayout headerAppBar, FrameLayout pageContainer, LinearLayout root, View tabSeparator,
      ViewToolbarLegacyBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakingNews = breakingNews;
    this.contentTabLayout = contentTabLayout;
    this.headerAppBar = headerAppBar;
    this.pageContainer = pageContainer;
    this.root = root;
    this.tabSeparator = tabSeparator;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static FragmentTabbingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; inflation attaches to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabbingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabbingLayoutBinding>inflateInternal(inflater, R.layout.fragment_tabbing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabbingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabbingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentTabbingLayoutBinding>inflateInternal(inflater, R.layout.fragment_tabbing_layout, null, false, component);
  }

  public static FragmentTabbingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabbingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast assumes the view came from fragment_tabbing_layout; binding a different layout gives
    // another binding class.
    return (FragmentTabbingLayoutBinding)bind(component, view, R.layout.fragment_tabbing_layout);
  }
}
