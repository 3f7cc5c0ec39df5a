package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the view_widget_vertical_list layout, which holds a single RecyclerView.
 */
public abstract class ViewWidgetVerticalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView table;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Stays null until setViewModel is called. The getter returns the last value set.
   */
  @Bindable
  protected ListWidgetViewModel mViewModel;

  /**
   * The table view passed in is the layout root, taken from slot 0 of the subclass's bindings
   * array.
   */
  protected ViewWidgetVerticalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.table = table;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting this only marks the view model as dirty and schedules a rebind. The list itself is
   * read during the next bind.
   */
  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. With no parent, the layout attributes on the XML root
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetVerticalListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_vertical_list, null, false, component);
  }

  @NonNull
  public static ViewWidgetVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetVerticalListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_vertical_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated view_widget_vertical_list layout.
   */
  public static ViewWidgetVerticalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetVerticalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetVerticalListBinding)bind(component, view, R.layout.view_widget_vertical_list);
  }
}
