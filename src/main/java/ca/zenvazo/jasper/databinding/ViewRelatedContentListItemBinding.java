package ca.zenvazo.jasper.databinding;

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

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the views of the view_related_content_list_item layout and its two bindable variables,
 * item and lifecycleOwnerWrapper.
 */
public abstract class ViewRelatedContentListItemBinding extends ViewDataBinding {
    @NonNull
    public final View tapOverlay;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;

    /**
     * Assign this through setItem rather than directly. Only the setter marks the binding dirty
     * and queues a rebind.
     */
    @Bindable
    protected JasperRelatedContentItemAndroidViewModel mItem;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    protected ViewRelatedContentListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View tapOverlay, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tapOverlay = tapOverlay;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * The implementation sets a dirty flag and requests a rebind. The views change on the next
     * binding pass, not during this call.
     */
    public abstract void setItem(@Nullable JasperRelatedContentItemAndroidViewModel item);

    /**
     * Returns the last item set. It is null before the first set and after a null is set.
     */
    @Nullable
    public JasperRelatedContentItemAndroidViewModel getItem() {
        return mItem;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_related_content_list_item with an explicit component.
        return ViewDataBinding.<ViewRelatedContentListItemBinding>inflateInternal(inflater, R.layout.view_related_content_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRelatedContentListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is inflated without a parent and left unattached.
        return ViewDataBinding.<ViewRelatedContentListItemBinding>inflateInternal(inflater, R.layout.view_related_content_list_item, null, false, component);
    }

    public static ViewRelatedContentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRelatedContentListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from view_related_content_list_item, or the cast fails.
        return (ViewRelatedContentListItemBinding)bind(component, view, R.layout.view_related_content_list_item);
    }
}
