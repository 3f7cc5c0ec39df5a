package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;

public final class JasperSkipBreaksButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView skipBreaksImage;

  @NonNull
  public final TextView skipBreaksText;

  private JasperSkipBreaksButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView skipBreaksImage, @NonNull TextView skipBreaksText) {
    this.rootView = rootView;
    this.skipBreaksImage = skipBreaksImage;
    this.skipBreaksText = skipBreaksText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperSkipBreaksButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind always receives the layout's root view.
    View root = inflater.inflate(R.layout.jasper_skip_breaks_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both child ids are required; the first one not found ends the block and its name is reported.
   */
  @NonNull
  public static JasperSkipBreaksButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the exception names the view that was missing.
      id = R.id.skipBreaksImage;
      ImageView skipBreaksImage = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksImage == null) {
        break missingId;
      }

      id = R.id.skipBreaksText;
      TextView skipBreaksText = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksText == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new JasperSkipBreaksButtonBinding((LinearLayout) rootView, skipBreaksImage,
          skipBreaksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
