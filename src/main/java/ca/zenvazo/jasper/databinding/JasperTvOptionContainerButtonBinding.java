package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvImageButton;
import ca.zenvazo.jasper.common.ui.JasperTvTextButton;

public final class JasperTvOptionContainerButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JasperTvTextButton expandedButton;

  @NonNull
  public final FrameLayout expandedButtonContainer;

  @NonNull
  public final JasperTvImageButton smallButton;

  @NonNull
  public final FrameLayout smallButtonContainer;

  private JasperTvOptionContainerButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull JasperTvTextButton expandedButton,
      @NonNull FrameLayout expandedButtonContainer,
      @NonNull JasperTvImageButton smallButton,
      @NonNull FrameLayout smallButtonContainer) {
    this.rootView = rootView;
    this.expandedButton = expandedButton;
    this.expandedButtonContainer = expandedButtonContainer;
    this.smallButton = smallButton;
    this.smallButtonContainer = smallButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JasperTvOptionContainerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JasperTvOptionContainerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.jasper_tv_option_container_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four children are required; the lookups go in a fixed order and the first null one ends
   * the block.
   */
  @NonNull
  public static JasperTvOptionContainerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id of the current lookup, which is the one named in the exception if that
      // view is missing.
      id = R.id.expanded_button;
      JasperTvTextButton expandedButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedButton == null) {
        break missingId;
      }

      id = R.id.expanded_button_container;
      FrameLayout expandedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedButtonContainer == null) {
        break missingId;
      }

      id = R.id.small_button;
      JasperTvImageButton smallButton = ViewBindings.findChildViewById(rootView, id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.small_button_container;
      FrameLayout smallButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallButtonContainer == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout; the buttons must be the custom
      // Jasper types or the lookups fail to cast.
      return new JasperTvOptionContainerButtonBinding((ConstraintLayout) rootView, expandedButton,
          expandedButtonContainer, smallButton, smallButtonContainer);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
