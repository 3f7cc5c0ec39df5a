package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Data binding base for the panel extra button; the Impl fills the views from the mapped binding
 * slots.
 */
public abstract class JasperTvPanelExtraButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panelExtraButton;

  @NonNull
  public final TextView panelExtraButtonText;

  protected JasperTvPanelExtraButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout panelExtraButton, TextView panelExtraButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelExtraButton = panelExtraButton;
    this.panelExtraButtonText = panelExtraButtonText;
  }

  @NonNull
  public static JasperTvPanelExtraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component; the deprecated overloads take one explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperTvPanelExtraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so root layout params are not resolved against a
    // container.
    return ViewDataBinding.<JasperTvPanelExtraButtonBinding>inflateInternal(inflater, R.layout.jasper_tv_panel_extra_button, null, false, component);
  }

  @NonNull
  public static JasperTvPanelExtraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JasperTvPanelExtraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through; root may be null only when attachToRoot is false.
    return ViewDataBinding.<JasperTvPanelExtraButtonBinding>inflateInternal(inflater, R.layout.jasper_tv_panel_extra_button, root, attachToRoot, component);
  }

  public static JasperTvPanelExtraButtonBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JasperTvPanelExtraButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is looked up by the layout id, so the view must come from
    // jasper_tv_panel_extra_button.
    return (JasperTvPanelExtraButtonBinding)bind(component, view, R.layout.jasper_tv_panel_extra_button);
  }
}
