package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the empty plan list item; exposes the container and the image, while the text view
 * stays private to the Impl.
 */
public abstract class ViewIapEmptyPlanBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyPlanList;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * Written only through setLifecycleOwnerWrapper so the Impl can mark the binding dirty.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * Written only through setViewModel; the getter returns whatever was last set, possibly null.
     */
    @Bindable
    protected com.evtara.media.sdk.viewmodel.iap.list.EmptyPlanListItemViewModel mViewModel;
    protected ViewIapEmptyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout emptyPlanList
        , android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyPlanList = emptyPlanList;
        this.image = image;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.iap.list.EmptyPlanListItemViewModel viewModel);
    @Nullable
    public com.evtara.media.sdk.viewmodel.iap.list.EmptyPlanListItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewIapEmptyPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewIapEmptyPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewIapEmptyPlanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewIapEmptyPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewIapEmptyPlanBinding>inflateInternal(inflater, R.layout.view_iap_empty_plan, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewIapEmptyPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewIapEmptyPlanBinding>inflateInternal(inflater, R.layout.view_iap_empty_plan, null, false, component);
    }
    /**
     * The view must come from view_iap_empty_plan or the cast fails.
     */
    @Deprecated
    public static ViewIapEmptyPlanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewIapEmptyPlanBinding)bind(component, view, R.layout.view_iap_empty_plan);
    }
}
