package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding for the end screen overlay: back and watch-again buttons, a related-content list
 * and a transparent layer over a ConstraintLayout root.
 */
public final class ViewJasperEndScreenOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Not looked up by id. It always holds the same object as rootView, so changes to one affect the
   * other.
   */
  @NonNull
  public final ConstraintLayout playerControls;

  @NonNull
  public final RecyclerView relatedContentList;

  @NonNull
  public final ConstraintLayout transparentLayer;

  @NonNull
  public final ImageButton watchAgainButton;

  private ViewJasperEndScreenOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout playerControls,
      @NonNull RecyclerView relatedContentList, @NonNull ConstraintLayout transparentLayer,
      @NonNull ImageButton watchAgainButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.playerControls = playerControls;
    this.relatedContentList = relatedContentList;
    this.transparentLayer = transparentLayer;
    this.watchAgainButton = watchAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperEndScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added explicitly, so the binding always
    // wraps the inflated root even when attached.
    View root = inflater.inflate(R.layout.view_jasper_end_screen_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperEndScreenOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the last assigned id names the missing view. A new required view
    // needs its id assigned before its lookup, or the message names the previous view.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.relatedContentList;
      RecyclerView relatedContentList = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentList == null) {
        break missingId;
      }

      // This resource id is snake case while its field is camel case. Renaming either one must
      // keep the two matched.
      id = R.id.transparent_layer;
      ConstraintLayout transparentLayer = ViewBindings.findChildViewById(rootView, id);
      if (transparentLayer == null) {
        break missingId;
      }

      id = R.id.watchAgainButton;
      ImageButton watchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAgainButton == null) {
        break missingId;
      }

      // The root layout doubles as the player controls container.
      return new ViewJasperEndScreenOverlayBinding((ConstraintLayout) rootView, backButton,
          (ConstraintLayout) rootView, relatedContentList, transparentLayer, watchAgainButton);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
