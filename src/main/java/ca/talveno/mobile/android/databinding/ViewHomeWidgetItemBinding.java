package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.home.HomeFeedWidgetView;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the widget item layout; the generated Impl supplies the setters and dirty
 * tracking.
 */
public abstract class ViewHomeWidgetItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final HomeFeedWidgetView widget;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel mViewModel;
    protected ViewHomeWidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeFeedWidgetView widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widget = widget;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel viewModel);
    @Nullable
    public com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * These overloads use the default binding component; the overloads taking a component are
     * deprecated.
     */
    @NonNull
    public static ViewHomeWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result, so the view must have been inflated from view_home_widget_item.
     */
    public static ViewHomeWidgetItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHomeWidgetItemBinding>inflateInternal(inflater, R.layout.view_home_widget_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewHomeWidgetItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHomeWidgetItemBinding>inflateInternal(inflater, R.layout.view_home_widget_item, null, false, component);
    }
    @Deprecated
    public static ViewHomeWidgetItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from this layout or the cast fails.
        return (ViewHomeWidgetItemBinding)bind(component, view, R.layout.view_home_widget_item);
    }
}
