package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ca.talveno.mobile.android.R;

/**
 * Binding for the modal layout; it has no variables, so it only exposes the two views.
 */
public abstract class ActivityModalBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentMiniControllerContainer;

  @NonNull
  public final FrameLayout modalContent;

  protected ActivityModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentMiniControllerContainer, FrameLayout modalContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMiniControllerContainer = fragmentMiniControllerContainer;
    this.modalContent = modalContent;
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<ActivityModalBinding>inflateInternal(inflater, R.layout.activity_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityModalBinding>inflateInternal(inflater, R.layout.activity_modal, null, false, component);
  }

  public static ActivityModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_modal.
    return (ActivityModalBinding)bind(component, view, R.layout.activity_modal);
  }
}
