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

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModel;

/**
 * Base type for the divider between rows. It stores a view model and a wrapper but exposes no
 * views.
 */
public abstract class ViewWidgetTrackInfoItemDividerBinding extends ViewDataBinding {

    /**
     * Typed as the general ViewModel, so any view model, such as a row item, can be passed in.
     */
    @Bindable
    protected ViewModel mViewModel;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * No views are taken from the layout, only the count of observed fields.
     */
    protected ViewWidgetTrackInfoItemDividerBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ViewModel viewModel);

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Overloads without a component use the default DataBindingComponent.
     */
    @NonNull
    public static ViewWidgetTrackInfoItemDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetTrackInfoItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from view_widget_track_info_item_divider.
     */
    public static ViewWidgetTrackInfoItemDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTrackInfoItemDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        // The layout resource is fixed, so the result type always matches this layout.
        return ViewDataBinding.<ViewWidgetTrackInfoItemDividerBinding>inflateInternal(inflater,
                R.layout.view_widget_track_info_item_divider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTrackInfoItemDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTrackInfoItemDividerBinding>inflateInternal(inflater,
                R.layout.view_widget_track_info_item_divider, null, false, component);
    }

    @Deprecated
    public static ViewWidgetTrackInfoItemDividerBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        return (ViewWidgetTrackInfoItemDividerBinding) ViewDataBinding.bind(component, view,
                R.layout.view_widget_track_info_item_divider);
    }
}
