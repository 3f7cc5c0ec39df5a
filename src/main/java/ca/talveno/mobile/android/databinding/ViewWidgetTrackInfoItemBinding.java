package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for one track-info row: a title label and a value label, fed by a
 * TrackInfoItemViewModel and a LifecycleOwnerWrapper.
 */
public abstract class ViewWidgetTrackInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Holds the last value given to setViewModel; the getter returns it and may be null.
     */
    @Bindable
    protected TrackInfoItemViewModel mViewModel;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * The two text views come from the layout's binding slots, and the count gives the number of
     * fields the subclass observes.
     */
    protected ViewWidgetTrackInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    public abstract void setViewModel(@Nullable TrackInfoItemViewModel viewModel);

    @Nullable
    public TrackInfoItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * The overloads without a component use the default DataBindingComponent.
     */
    @NonNull
    public static ViewWidgetTrackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetTrackInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from view_widget_track_info_item, not one from another layout.
     */
    public static ViewWidgetTrackInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTrackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // The layout resource is fixed, so the binding type always matches this layout.
        return ViewDataBinding.<ViewWidgetTrackInfoItemBinding>inflateInternal(inflater,
                R.layout.view_widget_track_info_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTrackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTrackInfoItemBinding>inflateInternal(inflater,
                R.layout.view_widget_track_info_item, null, false, component);
    }

    @Deprecated
    public static ViewWidgetTrackInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewWidgetTrackInfoItemBinding) ViewDataBinding.bind(component, view,
                R.layout.view_widget_track_info_item);
    }
}
