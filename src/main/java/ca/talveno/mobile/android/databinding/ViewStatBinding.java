package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.teamdetails.StatViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Layout-backed binding for a single stat cell with label, ranking and value text views.
 */
public abstract class ViewStatBinding extends ViewDataBinding {

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected StatViewModel mViewModel;

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamdetails.StatViewModel ViewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    @Nullable
    public StatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public final android.widget.TextView statLabel;
    @NonNull
    public final android.widget.TextView statRanking;
    @NonNull
    public final android.widget.TextView statValue;
    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * zero.
     */
    protected ViewStatBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView statLabel
        , @NonNull android.widget.TextView statRanking
        , @NonNull android.widget.TextView statValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statLabel = statLabel;
        this.statRanking = statRanking;
        this.statValue = statValue;
    }
    @NonNull
    public static ViewStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // These overloads fill in the default binding component and delegate to the deprecated
        // variants.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false the view is inflated against parent only for layout params and
        // is not added to it.
        return (ViewStatBinding)androidx.databinding.ViewDataBinding.<ViewStatBinding>inflateInternal(inflater, R.layout.view_stat, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewStatBinding)androidx.databinding.ViewDataBinding.<ViewStatBinding>inflateInternal(inflater, R.layout.view_stat, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewStatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the view must come from the view_stat layout.
        return (ViewStatBinding)bind(bindingComponent, view, R.layout.view_stat);
    }
}
