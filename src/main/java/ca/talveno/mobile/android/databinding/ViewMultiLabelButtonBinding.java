package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_multi_label_button; the views are fixed at construction, and the Impl
 * subclass supplies the setters that schedule a rebind.
 */
public abstract class ViewMultiLabelButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected MultiLabelButtonViewModel mViewModel;

  protected ViewMultiLabelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Implementations store the wrapper and schedule a rebind; the getter returns only what was last
   * set, which may be null.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MultiLabelButtonViewModel viewModel);

  @Nullable
  public MultiLabelButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, so custom binding adapters from a DataBindingComponent apply only
   * through the overloads that take one.
   */
  @NonNull
  public static ViewMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMultiLabelButtonBinding>inflateInternal(inflater, R.layout.view_multi_label_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMultiLabelButtonBinding>inflateInternal(inflater, R.layout.view_multi_label_button, null, false, component);
  }

  /**
   * The view must be the root of a view_multi_label_button layout, since the cast depends on that
   * layout id.
   */
  public static ViewMultiLabelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMultiLabelButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMultiLabelButtonBinding)bind(component, view, R.layout.view_multi_label_button);
  }
}
