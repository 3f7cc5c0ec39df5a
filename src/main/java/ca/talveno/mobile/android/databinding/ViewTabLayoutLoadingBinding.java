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
 * Base binding for the loading tab layout. It holds only view references and declares no
 * variables, so nothing in it is ever rebound.
 */
public abstract class ViewTabLayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final View tabLayoutFirst;

  @NonNull
  public final View tabLayoutSecond;

  protected ViewTabLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ConstraintLayout tabLayout, View tabLayoutFirst, View tabLayoutSecond) {
    // The local field count is passed through; the generated subclass passes zero because no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.tabLayoutFirst = tabLayoutFirst;
    this.tabLayoutSecond = tabLayoutSecond;
  }

  public static ViewTabLayoutLoadingBinding bind(@NonNull View view) {
    // The no-component overloads delegate to the default binding component; the deprecated
    // overloads take it explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabLayoutLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (ViewTabLayoutLoadingBinding)bind(component, view, R.layout.view_tab_layout_loading);
  }

  @NonNull
  public static ViewTabLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTabLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTabLayoutLoadingBinding)inflateInternal(inflater, R.layout.view_tab_layout_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTabLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the root element are not resolved
    // against any container.
    return (ViewTabLayoutLoadingBinding)inflateInternal(inflater, R.layout.view_tab_layout_loading, null, false, component);
  }
}
