package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Layout-backed binding for a team details header with a stats row, a colour rectangle and a
 * background arrow.
 */
public abstract class ViewStatsBinding extends ViewDataBinding {

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected TeamDetailsHeaderViewModel mViewModel;

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel ViewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    @Nullable
    public TeamDetailsHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * backgroundArrow is found by id and has no binding expression; the other fields are driven by
     * the view model.
     */
    @NonNull
    public final android.widget.ImageView backgroundArrow;
    @NonNull
    public final android.view.View rectangle;
    @NonNull
    public final ca.talveno.mobile.android.common.view.HorizontalChainLayout statsContainer;
    /**
     * The subclass passes localFieldCount as zero, so no observable fields are watched.
     */
    protected ViewStatsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView backgroundArrow
        , @NonNull android.view.View rectangle
        , @NonNull ca.talveno.mobile.android.common.view.HorizontalChainLayout statsContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundArrow = backgroundArrow;
        this.rectangle = rectangle;
        this.statsContainer = statsContainer;
    }
    @NonNull
    public static ViewStatsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Convenience overloads supply the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStatsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStatsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent false inflates with parent layout params without adding the view.
        return (ViewStatsBinding)androidx.databinding.ViewDataBinding.<ViewStatsBinding>inflateInternal(inflater, R.layout.view_stats, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewStatsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewStatsBinding)androidx.databinding.ViewDataBinding.<ViewStatsBinding>inflateInternal(inflater, R.layout.view_stats, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewStatsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must have been inflated from view_stats.
        return (ViewStatsBinding)bind(bindingComponent, view, R.layout.view_stats);
    }
}
