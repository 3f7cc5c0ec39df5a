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

import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for a tab showing a title, an icon and a badge, driven by a tab view model and a
 * lifecycle wrapper.
 */
public abstract class ViewTextAndIconTabBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Protected so the generated implementation can store the value before it marks the binding
   * dirty.
   */
  @Bindable
  protected TextAndIconTabViewModel mViewModel;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected ViewTextAndIconTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations must mark the value dirty and request a rebind; the getter returns the stored
   * field directly.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TextAndIconTabViewModel viewModel);

  @Nullable
  public TextAndIconTabViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewTextAndIconTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextAndIconTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (ViewTextAndIconTabBinding)bind(component, view, R.layout.view_text_and_icon_tab);
  }

  @NonNull
  public static ViewTextAndIconTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTextAndIconTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextAndIconTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTextAndIconTabBinding)inflateInternal(inflater, R.layout.view_text_and_icon_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTextAndIconTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the root element are not resolved
    // against any container.
    return (ViewTextAndIconTabBinding)inflateInternal(inflater, R.layout.view_text_and_icon_tab, null, false, component);
  }
}
