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

import com.evtara.media.sdk.viewmodel.widgets.betting.SpreadTabViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the spread tab layout. The generated implementation supplies the setters.
 */
public abstract class ViewBettingSpreadTabBinding extends ViewDataBinding {
    @NonNull
    public final ViewMoneyTabValuesColumnBinding closedContainer;
    @NonNull
    public final ViewMoneyTabValuesColumnBinding liveContainer;
    @NonNull
    public final ViewMoneyTabValuesColumnBinding openContainer;
    @NonNull
    public final ViewBettingTeamLogoBinding teamLogos;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected SpreadTabViewModel mViewModel;
    /**
     * The local field count is passed through to ViewDataBinding. The included bindings are fixed
     * for the life of this object.
     */
    protected ViewBettingSpreadTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewMoneyTabValuesColumnBinding closedContainer, ViewMoneyTabValuesColumnBinding liveContainer,
        ViewMoneyTabValuesColumnBinding openContainer, ViewBettingTeamLogoBinding teamLogos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closedContainer = closedContainer;
        this.liveContainer = liveContainer;
        this.openContainer = openContainer;
        this.teamLogos = teamLogos;
    }
    /**
     * Implementations store the wrapper, mark it dirty and request a rebind. The getter returns
     * whatever was last stored, which may be null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    /**
     * A null view model is accepted, and the getter then returns null.
     */
    public abstract void setViewModel(@Nullable SpreadTabViewModel ViewModel);
    @Nullable
    public SpreadTabViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent that is set on DataBindingUtil.
     */
    @NonNull
    public static ViewBettingSpreadTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Not attached to any parent, so the caller must add the root view itself.
     */
    @NonNull
    public static ViewBettingSpreadTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed untyped and goes straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ViewBettingSpreadTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the spread tab layout with no parent and no attachment.
        return ViewDataBinding.<ViewBettingSpreadTabBinding>inflateInternal(inflater, R.layout.view_betting_spread_tab, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ViewBettingSpreadTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBettingSpreadTabBinding>inflateInternal(inflater, R.layout.view_betting_spread_tab, root, attachToRoot, component);
    }
    /**
     * The view must be the root of the spread tab layout; binding looks up the layout by this id.
     */
    public static ViewBettingSpreadTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBettingSpreadTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBettingSpreadTabBinding)bind(component, view, R.layout.view_betting_spread_tab);
    }
}
