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
 * Base for the debug text list item layout. It exposes the item's TextView and the two bindable
 * variables; the Impl subclass decides how setting them updates the view.
 */
public abstract class ViewJasperTvDebugTextListViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugItemText;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperDebugInfoTextViewModel mViewModel;

  protected ViewJasperTvDebugTextListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView debugItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugItemText = debugItemText;
  }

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

  /**
   * With attachToRoot false, root only supplies layout parameters. The returned root view is not
   * added to it.
   */
  @NonNull
  public static ViewJasperTvDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperTvDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_tv_debug_text_list_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperTvDebugTextListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJasperTvDebugTextListViewBinding>inflateInternal(inflater, R.layout.view_jasper_tv_debug_text_list_view, null, false, component);
  }

  /**
   * The view must be the root of a view_jasper_tv_debug_text_list_view layout, because the result
   * is cast to this type.
   */
  public static ViewJasperTvDebugTextListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperTvDebugTextListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperTvDebugTextListViewBinding)bind(component, view, R.layout.view_jasper_tv_debug_text_list_view);
  }
}
