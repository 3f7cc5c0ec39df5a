package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the vertical double-text list widget; content is the only public include, while
 * the header and loading includes stay inside the Impl.
 */
public abstract class ViewWidgetPlayerVerticalDoubleTextListBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetVerticalListBinding content;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ListWidgetViewModel mViewModel;

  /**
   * The content binding is passed in by the subclass, because it is resolved from the mapped
   * bindings before the fields are set.
   */
  protected ViewWidgetPlayerVerticalDoubleTextListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetVerticalListBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations must pass the wrapper down to the content, header and loading includes on the
   * next rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This model drives all three includes: the content gets it whole, while the header and loading
   * includes get its header and loading parts.
   */
  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @NonNull
  public static ViewWidgetPlayerVerticalDoubleTextListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerVerticalDoubleTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerVerticalDoubleTextListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_vertical_double_text_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewWidgetPlayerVerticalDoubleTextListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_vertical_double_text_list, null, false, component);
  }

  public static ViewWidgetPlayerVerticalDoubleTextListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the double-text list layout, or the cast fails.
    return (ViewWidgetPlayerVerticalDoubleTextListBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_player_vertical_double_text_list);
  }
}
