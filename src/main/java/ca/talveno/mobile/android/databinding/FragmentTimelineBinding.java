package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Public face of the timeline layout. The three views and variables are set by the subclass
 * constructor and setters, and the getters only return the last value set.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView notablePlays;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;
    @NonNull
    public final FrameLayout timelineFrame;
    /**
     * Written only through the abstract setters, so the subclass can mark it dirty and ask for a
     * rebind.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected RefreshPageViewModelController mRefreshPageViewModelController;
    @Bindable
    protected TimelinePageViewModel mViewModel;

    /**
     * Parameter order is fixed: the subclass passes its bindings slots in exactly this order.
     */
    protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView notablePlays
        , androidx.core.widget.NestedScrollView scrollView
        , SwipeRefreshLayoutWithEmptyView swipeRefreshLayout
        , FrameLayout timelineFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notablePlays = notablePlays;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.timelineFrame = timelineFrame;
    }

    /**
     * Passing null is allowed. The subclass still marks the value dirty and rebinds with null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    public abstract void setRefreshPageViewModelController(@Nullable RefreshPageViewModelController RefreshPageViewModelController);

    public abstract void setViewModel(@Nullable TimelinePageViewModel ViewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public RefreshPageViewModelController getRefreshPageViewModelController() {
        return mRefreshPageViewModelController;
    }

    @Nullable
    public TimelinePageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null when none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both root and attachToRoot are fixed to null/false, so the returned root is never
        // attached.
        return (FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_timeline, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTimelineBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_timeline, root, attachToRoot, component);
    }
    public static FragmentTimelineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTimelineBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns null-safe casts only if the view was inflated from fragment_timeline. Another
        // layout fails the cast.
        return (FragmentTimelineBinding)bind(bindingComponent, view, ca.talveno.mobile.android.R.layout.fragment_timeline);
    }
}
