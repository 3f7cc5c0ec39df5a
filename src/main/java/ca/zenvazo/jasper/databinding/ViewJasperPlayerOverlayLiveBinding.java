package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding for the live indicator layout, holding its root and the single required button.
 */
public final class ViewJasperPlayerOverlayLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton liveIndicatorButton;

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. Passing true with a null parent
    // would throw on addView.
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlayLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one error path, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.liveIndicatorButton;
      AppCompatButton liveIndicatorButton = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorButton == null) {
        break missingId;
      }

      return new ViewJasperPlayerOverlayLiveBinding((ConstraintLayout) rootView, liveIndicatorButton
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking the button fails here at bind time instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewJasperPlayerOverlayLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton liveIndicatorButton) {
    this.rootView = rootView;
    this.liveIndicatorButton = liveIndicatorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
