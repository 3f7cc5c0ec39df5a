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
 * Base binding for the filled marker layout. It has the same variables as the plain marker, but a
 * different layout resource.
 */
public abstract class ViewTimelineMarkerFilledBinding extends ViewDataBinding {
    @Nullable

    @Bindable
    protected TimelineMarkerViewModel mViewModel;
    @Nullable

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    protected ViewTimelineMarkerFilledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public TimelineMarkerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations mark the value dirty and request a rebind, so the views update later, not
     * during this call.
     */
    public abstract void setViewModel(@Nullable TimelineMarkerViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @NonNull
    public static ViewTimelineMarkerFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that inflates
        // view_timeline_marker_filled.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTimelineMarkerFilledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from the view_timeline_marker_filled layout for the lookup to succeed.
     */
    public static ViewTimelineMarkerFilledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewTimelineMarkerFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewTimelineMarkerFilledBinding)androidx.databinding.ViewDataBinding.<ViewTimelineMarkerFilledBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_timeline_marker_filled, root, attachToRoot, component));
    }
    @Deprecated
    @NonNull
    public static ViewTimelineMarkerFilledBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewTimelineMarkerFilledBinding)androidx.databinding.ViewDataBinding.<ViewTimelineMarkerFilledBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_timeline_marker_filled, null, false, component));
    }
    @Deprecated
    public static ViewTimelineMarkerFilledBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewTimelineMarkerFilledBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_timeline_marker_filled);
    }
}
