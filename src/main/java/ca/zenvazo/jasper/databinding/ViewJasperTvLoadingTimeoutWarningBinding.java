package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * Plain ViewBinding, not data binding: views are looked up by id once and no rebinding happens.
 */
public final class ViewJasperTvLoadingTimeoutWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loadingTimeoutWarningRetryButton;

  @NonNull
  public final TextView loadingTimeoutWarningTitle;

  private ViewJasperTvLoadingTimeoutWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loadingTimeoutWarningRetryButton,
      @NonNull TextView loadingTimeoutWarningTitle) {
    this.rootView = rootView;
    this.loadingTimeoutWarningRetryButton = loadingTimeoutWarningRetryButton;
    this.loadingTimeoutWarningTitle = loadingTimeoutWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperTvLoadingTimeoutWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperTvLoadingTimeoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root's layout params come from parent; it is then
    // added manually. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_jasper_tv_loading_timeout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperTvLoadingTimeoutWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id still holding the failing id, so one exception path
    // names the first view that is absent.
    missingId: {
      id = R.id.loadingTimeoutWarningRetryButton;
      AppCompatButton loadingTimeoutWarningRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingTimeoutWarningRetryButton == null) {
        break missingId;
      }

      id = R.id.loadingTimeoutWarningTitle;
      TextView loadingTimeoutWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTimeoutWarningTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewJasperTvLoadingTimeoutWarningBinding((ConstraintLayout) rootView,
          loadingTimeoutWarningRetryButton, loadingTimeoutWarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource entry name, not the raw integer, so a mismatched layout is
    // easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
