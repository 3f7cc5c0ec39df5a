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

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView;

import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController;
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the widgets layout binding: a swipe-refresh root plus a frame container, with
 * three bindable variables the generated subclass turns into view updates.
 */
public abstract class FragmentWidgetsBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;
    @NonNull
    public final FrameLayout widgetsContainer;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected WidgetsViewModel mViewModel;
    @Bindable
    protected RefreshPageViewModelController mRefreshPageViewModelController;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected FragmentWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayoutWithEmptyView swipeRefreshLayout, FrameLayout widgetsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.widgetsContainer = widgetsContainer;
    }

    public abstract void setLifecycleOwnerWrapper(
            @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable WidgetsViewModel viewModel);

    @Nullable
    public WidgetsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setRefreshPageViewModelController(
            @Nullable RefreshPageViewModelController refreshPageViewModelController);

    @Nullable
    public RefreshPageViewModelController getRefreshPageViewModelController() {
        return mRefreshPageViewModelController;
    }

    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overload with an explicit component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view; the view must come from R.layout.fragment_widgets.
     */
    public static FragmentWidgetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<FragmentWidgetsBinding>inflateInternal(inflater, R.layout.fragment_widgets, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view, so layout params from a
        // parent are not applied.
        return ViewDataBinding.<FragmentWidgetsBinding>inflateInternal(inflater,
                R.layout.fragment_widgets, null, false, component);
    }

    @Deprecated
    public static FragmentWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWidgetsBinding) bind(component, view, R.layout.fragment_widgets);
    }
}
