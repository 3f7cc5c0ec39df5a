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
 * View binding for the timeout warning layout; both child views are required and resolved once in
 * bind.
 */
public final class ViewJasperLoadingTimeoutWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loadingTimeoutWarningRetryButton;

  @NonNull
  public final TextView loadingTimeoutWarningTitle;

  private ViewJasperLoadingTimeoutWarningBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewJasperLoadingTimeoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperLoadingTimeoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the root is returned; attaching is done separately, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.view_jasper_loading_timeout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperLoadingTimeoutWarningBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup records its id before searching so that a failed lookup leaves the missing id
    // for the error message.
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

      // The cast assumes the root of this layout is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewJasperLoadingTimeoutWarningBinding((ConstraintLayout) rootView,
          loadingTimeoutWarningRetryButton, loadingTimeoutWarningTitle);
    }
    // Resolves the id to its resource name so the exception names the missing view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
