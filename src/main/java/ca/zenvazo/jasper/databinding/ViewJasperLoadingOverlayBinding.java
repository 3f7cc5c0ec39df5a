package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Binding for the loading overlay layout; the three view fields are fixed at construction and the
 * subclass supplies them from the inflated hierarchy.
 */
public abstract class ViewJasperLoadingOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewJasperLoadingTimeoutWarningBinding loadingTimeoutWarning;

  protected ViewJasperLoadingOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ProgressBar loadingSpinner,
      ViewJasperLoadingTimeoutWarningBinding loadingTimeoutWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loadingSpinner = loadingSpinner;
    this.loadingTimeoutWarning = loadingTimeoutWarning;
  }

  @NonNull
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so behaviour matches the deprecated
    // overload when no component is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so inflating through this type always yields the loading
    // overlay hierarchy.
    return ViewDataBinding.<ViewJasperLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_loading_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent with attachToRoot false means layout params from a parent
    // are not applied.
    return ViewDataBinding.<ViewJasperLoadingOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_loading_overlay, null, false, component);
  }

  public static ViewJasperLoadingOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperLoadingOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the loading overlay layout; another layout
    // fails here.
    return (ViewJasperLoadingOverlayBinding)bind(component, view, R.layout.view_jasper_loading_overlay);
  }
}
