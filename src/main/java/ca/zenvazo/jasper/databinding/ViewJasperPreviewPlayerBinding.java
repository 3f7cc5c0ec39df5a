package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

/**
 * View binding of view_jasper_preview_player: the preview's thumbnail, play button and title.
 */
public final class ViewJasperPreviewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView thumbnail;

  private ViewJasperPreviewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull ImageButton playButton, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached below, so the returned root is the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.view_jasper_preview_player, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPreviewPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order, and the first one missing ends the search.
    int id;
    missingId: {
      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws.
      return new ViewJasperPreviewPlayerBinding((ConstraintLayout) rootView, contentTitle,
          playButton, thumbnail);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
