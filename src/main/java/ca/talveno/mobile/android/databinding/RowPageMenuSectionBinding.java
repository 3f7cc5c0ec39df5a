package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the row_page_menu_section layout: an image, a title and a "more" icon, with no bound
 * variables.
 */
public abstract class RowPageMenuSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sectionMenuSectionImage;

  @NonNull
  public final ImageView sectionMenuSectionMore;

  @NonNull
  public final TextView sectionMenuSectionTitle;

  protected RowPageMenuSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sectionMenuSectionImage, ImageView sectionMenuSectionMore,
      TextView sectionMenuSectionTitle) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.sectionMenuSectionImage = sectionMenuSectionImage;
    this.sectionMenuSectionMore = sectionMenuSectionMore;
    this.sectionMenuSectionTitle = sectionMenuSectionTitle;
  }

  @NonNull
  public static RowPageMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes one is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPageMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root now or left for the caller to
    // attach.
    return ViewDataBinding.<RowPageMenuSectionBinding>inflateInternal(inflater, R.layout.row_page_menu_section, root, attachToRoot, component);
  }

  @NonNull
  public static RowPageMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPageMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<RowPageMenuSectionBinding>inflateInternal(inflater, R.layout.row_page_menu_section, null, false, component);
  }

  public static RowPageMenuSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPageMenuSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_page_menu_section or the cast fails.
    return (RowPageMenuSectionBinding)bind(component, view, R.layout.row_page_menu_section);
  }
}
