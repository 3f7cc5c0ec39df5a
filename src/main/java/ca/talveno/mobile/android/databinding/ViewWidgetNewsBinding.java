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
 * Base binding for a news widget: a RecyclerView of items plus lifecycleOwnerWrapper and viewModel
 * variables.
 */
public abstract class ViewWidgetNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ListWidgetViewModel mViewModel;

  protected ViewWidgetNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  @NonNull
  public static ViewWidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_news with an explicit component. The three-argument overload passes the
    // default one.
    return (ViewWidgetNewsBinding)ViewDataBinding.<ViewWidgetNewsBinding>inflateInternal(inflater, R.layout.view_widget_news, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with a null parent, so layout params from a parent are not applied.
    return (ViewWidgetNewsBinding)ViewDataBinding.<ViewWidgetNewsBinding>inflateInternal(inflater, R.layout.view_widget_news, null, false, component);
  }

  public static ViewWidgetNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetNewsBinding)ViewDataBinding.<ViewWidgetNewsBinding>bind(component, view, R.layout.view_widget_news);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations must store the value and schedule a rebind, so set it before bindings execute.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted. The implementation then passes null down to the list and to each included
   * binding.
   */
  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);
}
