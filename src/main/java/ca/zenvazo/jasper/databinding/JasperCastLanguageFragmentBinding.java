package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay;

/**
 * Binding for the cast language layout; it declares no variables and only exposes the language
 * overlay view.
 */
public abstract class JasperCastLanguageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LanguageOverlay languageOverlay;

  @Deprecated
  public static JasperCastLanguageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (JasperCastLanguageFragmentBinding)bind(component, view, R.layout.jasper_cast_language_fragment);
  }

  @Deprecated
  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (JasperCastLanguageFragmentBinding)ViewDataBinding.<JasperCastLanguageFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_language_fragment, parent, attachToParent, component);
  }

  public static JasperCastLanguageFragmentBinding bind(@NonNull View view) {
    // Passes the default binding component, null when none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperCastLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the root view detached for the caller to add.
    return (JasperCastLanguageFragmentBinding)ViewDataBinding.<JasperCastLanguageFragmentBinding>inflateInternal(inflater, R.layout.jasper_cast_language_fragment, null, false, component);
  }

  protected JasperCastLanguageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LanguageOverlay languageOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageOverlay = languageOverlay;
  }
}
