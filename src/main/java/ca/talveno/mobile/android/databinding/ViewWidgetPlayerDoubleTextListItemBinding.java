package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a list row that has two text views, date and description. The subclass assigns the
 * view model and lifecycle owner.
 */
public abstract class ViewWidgetPlayerDoubleTextListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  public static ViewWidgetPlayerDoubleTextListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected DoubleTextListItemViewModel mViewModel;

  /**
   * The subclass supplies date and description from the bindings array in slot order. Both are
   * stored as final fields and are never null once constructed.
   */
  protected ViewWidgetPlayerDoubleTextListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public DoubleTextListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DoubleTextListItemViewModel viewModel);

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * The cast assumes the view came from view_widget_player_double_text_list_item. Any other layout
   * fails the cast.
   */
  @Deprecated
  public static ViewWidgetPlayerDoubleTextListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDoubleTextListItemBinding)bind(bindingComponent, view, R.layout.view_widget_player_double_text_list_item);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return (ViewWidgetPlayerDoubleTextListItemBinding)inflateInternal(inflater, R.layout.view_widget_player_double_text_list_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDoubleTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDoubleTextListItemBinding)inflateInternal(inflater, R.layout.view_widget_player_double_text_list_item, null, false, bindingComponent);
  }
}
