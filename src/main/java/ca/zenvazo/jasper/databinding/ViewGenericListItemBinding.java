package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Binding for a related content row of a type with no layout of its own.
 */
public abstract class ViewGenericListItemBinding extends ViewDataBinding {
    /**
     * The row's view model, which the layout binds to the root view together with the wrapper.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.ListItemViewModel mItem;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The layout has no views with ids, so no view fields are passed.
     */
    protected ViewGenericListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, mark it dirty and ask for a rebind.
     */
    public abstract void setItem(@Nullable com.dralanor.trikot.viewmodels.ListItemViewModel item);

    @Nullable
    public com.dralanor.trikot.viewmodels.ListItemViewModel getItem() {
        return mItem;
    }

    /**
     * Implementations store the wrapper, mark it dirty and ask for a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_generic_list_item and builds its binding. With attachToRoot false, root
        // only supplies layout params.
        return ViewDataBinding.<ViewGenericListItemBinding>inflateInternal(inflater, R.layout.view_generic_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewGenericListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from one.
        return ViewDataBinding.<ViewGenericListItemBinding>inflateInternal(inflater, R.layout.view_generic_list_item, null, false, component);
    }

    public static ViewGenericListItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGenericListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_generic_list_item.
        return (ViewGenericListItemBinding)bind(component, view, R.layout.view_generic_list_item);
    }
}
