package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for view_toolbar_legacy. It declares no variables, so it only exposes the toolbar, logo
 * and title views.
 */
public abstract class ViewToolbarLegacyBinding extends ViewDataBinding {
  public static ViewToolbarLegacyBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarLegacyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewToolbarLegacyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the result of the binding lookup, so a view from another layout fails here.
    return (ViewToolbarLegacyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_toolbar_legacy);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewToolbarLegacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_legacy, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ViewToolbarLegacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_legacy, null, false, bindingComponent);
  }

  /**
   * Views arrive in layout order: the toolbar, then the logo, then the title.
   */
  protected ViewToolbarLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView toolbarLogo, android.widget.TextView toolbarTitle
        ) {
    super(_bindingComponent, _root, _localFieldCount);
                this.toolbar = toolbar;
                this.toolbarLogo = toolbarLogo;
                this.toolbarTitle = toolbarTitle;
  }

    // views
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.ImageView toolbarLogo;
  @NonNull
  public final android.widget.TextView toolbarTitle;
}
