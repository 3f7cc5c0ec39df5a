package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base type for the divider layout binding; it exposes no views or variables, so callers only
 * inflate or bind it.
 */
public abstract class ViewHomeDividerBinding extends ViewDataBinding {

    protected ViewHomeDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @NonNull
    public static ViewHomeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeDividerBinding>inflateInternal(inflater, R.layout.view_home_divider, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, attachToRoot is false, so the returned root is not attached to any view
        // group.
        return ViewDataBinding.<ViewHomeDividerBinding>inflateInternal(inflater, R.layout.view_home_divider, null, false, component);
    }
    public static ViewHomeDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeDividerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from the view_home_divider layout for this cast to hold.
        return (ViewHomeDividerBinding)bind(component, view, R.layout.view_home_divider);
    }
}
