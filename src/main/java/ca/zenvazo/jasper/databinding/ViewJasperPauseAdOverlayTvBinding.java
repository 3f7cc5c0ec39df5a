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
 * TV variant of the pause ad overlay binding, exposing only its root view.
 */
public final class ViewJasperPauseAdOverlayTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewJasperPauseAdOverlayTvBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; addView then needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.view_jasper_pause_ad_overlay_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPauseAdOverlayTvBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a named message even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewJasperPauseAdOverlayTvBinding((ConstraintLayout) rootView);
  }
}
