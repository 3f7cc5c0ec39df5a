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

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the scrollable empty view; it exposes no views, only the owner and view model
 * variables.
 */
public abstract class EmptyScrollableViewBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected EmptyViewModel mViewModel;

    /**
     * No view fields are passed, since the layout names none.
     */
    protected EmptyScrollableViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

    @Nullable
    public EmptyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EmptyScrollableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Overloads without a component use the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyScrollableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Passing attachToParent true adds the inflated root to parent; parent may be null only
        // when not attaching.
        return ViewDataBinding.<EmptyScrollableViewBinding>inflateInternal(inflater, R.layout.empty_scrollable_view, parent, attachToParent, component);
    }

    @NonNull
    public static EmptyScrollableViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyScrollableViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return ViewDataBinding.<EmptyScrollableViewBinding>inflateInternal(inflater, R.layout.empty_scrollable_view, null, false, component);
    }

    public static EmptyScrollableViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyScrollableViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from the empty_scrollable_view
        // layout.
        return (EmptyScrollableViewBinding)bind(component, view, R.layout.empty_scrollable_view);
    }
}
