package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the league injuries fragment, exposing the list and the picker spinner by id.
 */
public abstract class FragmentLeagueInjuriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Spinner picker;

    /**
     * The wrapper and view model are bindable; changes reach the views only after the subclass
     * rebinds.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return this.mLifecycleOwnerWrapper;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Bindable
    protected LeagueInjuriesViewModel mViewModel;

    @Nullable
    public LeagueInjuriesViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable LeagueInjuriesViewModel leagueInjuriesViewModel);

    /**
     * The two views are captured once here and never reassigned.
     */
    protected FragmentLeagueInjuriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, Spinner picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.picker = picker;
    }

    /**
     * Uses the default binding component; with attachToRoot true the layout is added to root
     * immediately.
     */
    @NonNull
    public static FragmentLeagueInjuriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeagueInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeagueInjuriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeagueInjuriesBinding>inflateInternal(inflater, R.layout.fragment_league_injuries, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLeagueInjuriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLeagueInjuriesBinding>inflateInternal(inflater, R.layout.fragment_league_injuries, null, false, component);
    }

    /**
     * The view must be the root of fragment_league_injuries or the layout check in bind fails.
     */
    public static FragmentLeagueInjuriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeagueInjuriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLeagueInjuriesBinding)bind(component, view, R.layout.fragment_league_injuries);
    }
}
