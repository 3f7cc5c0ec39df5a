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
 * View binding for the pause ad overlay, which exposes only its root view.
 */
public final class ViewJasperPauseAdOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewJasperPauseAdOverlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPauseAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; addView then needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.view_jasper_pause_ad_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a named message even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewJasperPauseAdOverlayBinding((ConstraintLayout) rootView);
  }
}
