package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Base for the TV error overlay. It holds its containers, image, title and message views but
 * declares no bindable variables, so no data is set through this binding.
 */
public abstract class ViewJasperTvErrorOverlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorTextContainer;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored as given, in this parameter order.
   */
  protected ViewJasperTvErrorOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsContainer, ConstraintLayout errorContainer,
      ImageView errorImage, TextView errorMessage, LinearLayout errorTextContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.errorTextContainer = errorTextContainer;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. The returned root view is not
   * added to it.
   */
  @NonNull
  public static ViewJasperTvErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvErrorOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_error_overlay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvErrorOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_error_overlay, null, false, component);
  }

  /**
   * The view must be the root of a view_jasper_tv_error_overlay layout, because the result is cast
   * to this type.
   */
  public static ViewJasperTvErrorOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvErrorOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvErrorOverlayBinding)bind(component, view, R.layout.view_jasper_tv_error_overlay);
  }
}
