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
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Public face of the transactions layout. It exposes three views and three nullable variables that
 * the subclass sets.
 */
public abstract class FragmentTransactionsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayoutWithEmptyView swipeRefreshLayout;
    /**
     * Changed only through the abstract setters, so the subclass can flag a rebind.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected RefreshPageViewModelController mRefreshPageViewModelController;
    @Bindable
    protected SectionsViewModel mViewModel;

    /**
     * Parameter order is fixed, and the subclass passes its slots in this order.
     */
    protected FragmentTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentContainer
        , RecyclerView list
        , SwipeRefreshLayoutWithEmptyView swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.list = list;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    public abstract void setRefreshPageViewModelController(@Nullable RefreshPageViewModelController RefreshPageViewModelController);

    /**
     * Null is accepted. Views bound to it then receive null.
     */
    public abstract void setViewModel(@Nullable SectionsViewModel ViewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public RefreshPageViewModelController getRefreshPageViewModelController() {
        return mRefreshPageViewModelController;
    }

    @Nullable
    public SectionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: the parent is null and attachToRoot is false.
        return (FragmentTransactionsBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_transactions, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root at inflation.
        return (FragmentTransactionsBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_transactions, root, attachToRoot, component);
    }
    public static FragmentTransactionsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTransactionsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from fragment_transactions, or the cast fails.
        return (FragmentTransactionsBinding)bind(bindingComponent, view, ca.talveno.mobile.android.R.layout.fragment_transactions);
    }
}
