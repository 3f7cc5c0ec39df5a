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

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the filter title layout. It exposes no view fields; the root text view is held only by
 * the implementation.
 */
public abstract class ViewStatsFilterTitleBinding extends ViewDataBinding {

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected LabelListItemViewModel mViewModel;

    /**
     * Takes no view arguments, because the layout's only bound view is its root.
     */
    protected ViewStatsFilterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable LabelListItemViewModel ViewModel);

    @Nullable
    public LabelListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewStatsFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStatsFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a view_stats_filter_title layout, because the binding is
     * resolved by that layout id.
     */
    public static ViewStatsFilterTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ViewStatsFilterTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stats_filter_title, root, attachToRoot, bindingComponent));
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewStatsFilterTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stats_filter_title, null, false, bindingComponent));
    }
    /**
     * Deprecated variants take the binding component explicitly; the others use DataBindingUtil's
     * default.
     */
    @Deprecated
    public static ViewStatsFilterTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewStatsFilterTitleBinding)bind(bindingComponent, view, R.layout.view_stats_filter_title);
    }
}
