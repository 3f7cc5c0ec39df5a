package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the loading placeholder of a match-ups row. It has no variables, only four view
 * references.
 */
public abstract class ViewWidgetMatchUpsRowLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View leftColumn;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final View middleColumn;

  @NonNull
  public final View rightColumn;

  protected ViewWidgetMatchUpsRowLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View leftColumn, ConstraintLayout loadingContent, View middleColumn,
      View rightColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftColumn = leftColumn;
    this.loadingContent = loadingContent;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
  }

  @NonNull
  public static ViewWidgetMatchUpsRowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The deprecated overloads take an explicit component
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsRowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetMatchUpsRowLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_match_ups_row_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetMatchUpsRowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsRowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ViewWidgetMatchUpsRowLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_match_ups_row_loading, null, false, component);
  }

  public static ViewWidgetMatchUpsRowLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetMatchUpsRowLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws if the view was not inflated from view_widget_match_ups_row_loading.
    return (ViewWidgetMatchUpsRowLoadingBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_match_ups_row_loading);
  }
}
