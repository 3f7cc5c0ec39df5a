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
import ca.talveno.mobile.android.common.view.ItemsCarouselView;

import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the binding base class for the view_widget_schedule layout. It exposes the items
 * carousel and two bindable variables.
 */
public abstract class ViewWidgetScheduleBinding extends ViewDataBinding {

    @NonNull
    public final ItemsCarouselView items;

    @Bindable
    protected ScheduleWidgetViewModel mViewModel;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * A local field count of 0 is passed by the implementation because no observable fields are
     * used.
     */
    protected ViewWidgetScheduleBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, ItemsCarouselView items) {
        super(_bindingComponent, _root, _localFieldCount);
        this.items = items;
    }

    public abstract void setViewModel(@Nullable ScheduleWidgetViewModel viewModel);

    @Nullable
    public ScheduleWidgetViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewWidgetScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // This uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWidgetScheduleBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWidgetScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {

        // This overload never attaches the view to a parent, so layout params from a parent are
        // not applied.
        return (ViewWidgetScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_schedule, null, false, _bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewWidgetScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {

        return (ViewWidgetScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_schedule, root, attachToRoot, _bindingComponent);
    }

    /**
     * The view must be the root of a view_widget_schedule layout, because the binding is resolved
     * by that layout id.
     */
    public static ViewWidgetScheduleBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetScheduleBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        return (ViewWidgetScheduleBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_widget_schedule);
    }
}
