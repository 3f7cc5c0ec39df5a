package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBar;
import ca.zenvazo.jasper.common.ui.overlay.JasperSeekBarTooltip;

/**
 * View binding for the seek bar layout. All three children are required.
 */
public final class ViewJasperPlayerOverlaySeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final JasperSeekBar seekBar;

  @NonNull
  public final JasperSeekBarTooltip seekbarTooltip;

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_jasper_player_overlay_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJasperPlayerOverlaySeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view stops binding. So the error names
      // only that view, even if later ones are also absent.
      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      JasperSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbarTooltip;
      JasperSeekBarTooltip seekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTooltip == null) {
        break missingId;
      }

      return new ViewJasperPlayerOverlaySeekbarBinding((ConstraintLayout) rootView, remainingTime,
          seekBar, seekbarTooltip);
    }
    // By this point id holds the id of the view that was not found, which is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewJasperPlayerOverlaySeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remainingTime, @NonNull JasperSeekBar seekBar,
      @NonNull JasperSeekBarTooltip seekbarTooltip) {
    this.rootView = rootView;
    this.remainingTime = remainingTime;
    this.seekBar = seekBar;
    this.seekbarTooltip = seekbarTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
