package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.zenvazo.jasper.R;

/**
 * View binding for a layout whose root is a ConstraintLayout with no child views held.
 */
public final class JasperPlayerOverlayBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JasperPlayerOverlayBackgroundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the layout file are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand, so the returned root is the layout's own view
    // and not the parent.
    View root = inflater.inflate(R.layout.jasper_player_overlay_background, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JasperPlayerOverlayBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the view is not a ConstraintLayout.
    return new JasperPlayerOverlayBackgroundBinding((ConstraintLayout) rootView);
  }
}
