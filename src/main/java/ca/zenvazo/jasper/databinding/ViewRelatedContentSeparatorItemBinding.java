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
 * Binding for the separator row of the related content list.
 */
public abstract class ViewRelatedContentSeparatorItemBinding extends ViewDataBinding {
    /**
     * The separator row's view model, set through setItem and bound to the root view.
     */
    @Bindable
    protected ca.zenvazo.jasper.common.ui.binding.RelatedContentSeparatorViewModel mItem;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The layout has no child views as fields, so only the root and the local field count reach
     * the base class.
     */
    protected ViewRelatedContentSeparatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ca.zenvazo.jasper.common.ui.binding.RelatedContentSeparatorViewModel item);

    @Nullable
    public ca.zenvazo.jasper.common.ui.binding.RelatedContentSeparatorViewModel getItem() {
        return mItem;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Overloads without a component argument use the default binding component.
     */
    @NonNull
    public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_related_content_separator_item. Pass attachToRoot false when a
        // list adapter adds the row itself.
        return ViewDataBinding.<ViewRelatedContentSeparatorItemBinding>inflateInternal(inflater, R.layout.view_related_content_separator_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewRelatedContentSeparatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewRelatedContentSeparatorItemBinding>inflateInternal(inflater, R.layout.view_related_content_separator_item, null, false, component);
    }

    public static ViewRelatedContentSeparatorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRelatedContentSeparatorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from the separator layout.
        return (ViewRelatedContentSeparatorItemBinding)bind(component, view, R.layout.view_related_content_separator_item);
    }
}
