package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.timeline.TimelineMarkerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the timeline marker layout, with a view model and a lifecycle wrapper that the
 * generated subclass binds.
 */
public abstract class ViewTimelineMarkerBinding extends ViewDataBinding {
    @Nullable

    @Bindable
    protected TimelineMarkerViewModel mViewModel;
    @Nullable

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    protected ViewTimelineMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public TimelineMarkerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the value, mark it dirty, and request a rebind. The views update on
     * the next bindings pass, not during this call.
     */
    public abstract void setViewModel(@Nullable TimelineMarkerViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @NonNull
    public static ViewTimelineMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the deprecated overload, which
        // inflates the view_timeline_marker layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTimelineMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from the view_timeline_marker layout, because bind looks the binding up
     * by that layout id.
     */
    public static ViewTimelineMarkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewTimelineMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewTimelineMarkerBinding)androidx.databinding.ViewDataBinding.<ViewTimelineMarkerBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_timeline_marker, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewTimelineMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewTimelineMarkerBinding)androidx.databinding.ViewDataBinding.<ViewTimelineMarkerBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_timeline_marker, null, false, component));
    }
    @Deprecated
    public static ViewTimelineMarkerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTimelineMarkerBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_timeline_marker);
    }
}
