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

/**
 * Binding for the row_page_menu_category layout; the layout declares no variables, so the binding
 * only exposes its single view.
 */
public abstract class RowPageMenuCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionMenuCategory;

  /**
   * Passes a local field count of zero because the layout observes no fields.
   */
  protected RowPageMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionMenuCategory) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.sectionMenuCategory = sectionMenuCategory;
  }

  @NonNull
  public static RowPageMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPageMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once; list adapters usually pass false
    // and let the parent attach it.
    return ViewDataBinding.<RowPageMenuCategoryBinding>inflateInternal(inflater, R.layout.row_page_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowPageMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPageMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the row's root element are not resolved against a
    // container.
    return ViewDataBinding.<RowPageMenuCategoryBinding>inflateInternal(inflater, R.layout.row_page_menu_category, null, false, component);
  }

  public static RowPageMenuCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPageMenuCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from row_page_menu_category; another layout
    // fails here.
    return (RowPageMenuCategoryBinding)bind(component, view, R.layout.row_page_menu_category);
  }
}
