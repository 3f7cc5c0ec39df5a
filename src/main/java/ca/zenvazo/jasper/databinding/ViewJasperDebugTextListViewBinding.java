package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Data binding base for a debug text row: one TextView whose label comes from a
 * JasperDebugInfoTextViewModel and is observed through a LifecycleOwnerWrapper.
 */
public abstract class ViewJasperDebugTextListViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Set these only through the setters, which mark a dirty bit and request a rebind. A direct
   * write changes nothing on screen until another rebind runs.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperDebugInfoTextViewModel mViewModel;

  protected ViewJasperDebugTextListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  /**
   * Abstract so the implementation can record its own dirty bit for each variable before
   * rebinding.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperDebugInfoTextViewModel viewModel);

  @Nullable
  public JasperDebugInfoTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_text_list_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_text_list_view, null, false, component);
  }

  public static ViewJasperDebugTextListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperDebugTextListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_jasper_debug_text_list_view.
    return (ViewJasperDebugTextListViewBinding)bind(component, view, R.layout.view_jasper_debug_text_list_view);
  }
}
