package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the placeholder row shown while substitutions load. It has no bindable variables,
 * only view references.
 */
public abstract class ViewWidgetSoccerSubstitutionsItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View arrowIn;

  @NonNull
  public final View arrowOut;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View minute;

  @NonNull
  public final View playerInName;

  @NonNull
  public final TextView playerOutName;

  /**
   * Here minute and playerInName are typed as plain View, while playerOutName is a TextView. They
   * cannot be used interchangeably with the data row's TextView fields.
   */
  protected ViewWidgetSoccerSubstitutionsItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View arrowIn, View arrowOut, ImageView image, View minute,
      View playerInName, TextView playerOutName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIn = arrowIn;
    this.arrowOut = arrowOut;
    this.image = image;
    this.minute = minute;
    this.playerInName = playerInName;
    this.playerOutName = playerOutName;
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated with a null root and attachToRoot false, so the view is returned
    // detached.
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_item_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerSubstitutionsItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_substitutions_item_loading, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the loading row layout, because that layout id is passed through.
   */
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerSubstitutionsItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSoccerSubstitutionsItemLoadingBinding)bind(component, view, R.layout.view_widget_soccer_substitutions_item_loading);
  }
}
