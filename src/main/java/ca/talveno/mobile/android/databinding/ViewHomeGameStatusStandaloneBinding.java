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

import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the standalone game status layout. It holds the included status card binding and the
 * two bindable variables.
 */
public abstract class ViewHomeGameStatusStandaloneBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * The getters return the last value given to the setter, and null until one is set.
     */
    @Bindable
    protected HomeFeedEventViewModel mViewModel;

    @NonNull
    public final ViewNewsFeedGameStatusCardBinding homeGameStatusCard;
    /**
     * _localFieldCount is the number of observed fields. The Impl passes 1, for the included card.
     */
    protected ViewHomeGameStatusStandaloneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewNewsFeedGameStatusCardBinding homeGameStatusCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeGameStatusCard = homeGameStatusCard;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public  LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable HomeFeedEventViewModel viewModel);
    @Nullable
    public  HomeFeedEventViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * root supplies layout params. With attachToRoot false the inflated view is not added to it.
     */
    @NonNull
    public static ViewHomeGameStatusStandaloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHomeGameStatusStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of view_home_game_status_standalone.
     */
    public static ViewHomeGameStatusStandaloneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component goes to inflateInternal together with this layout id, and the result is
     * returned as this type.
     */
    @Deprecated
    @NonNull
    public static ViewHomeGameStatusStandaloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeGameStatusStandaloneBinding>inflateInternal(inflater, R.layout.view_home_game_status_standalone, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewHomeGameStatusStandaloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeGameStatusStandaloneBinding>inflateInternal(inflater, R.layout.view_home_game_status_standalone, null, false, component);
    }
    @Deprecated
    public static ViewHomeGameStatusStandaloneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeGameStatusStandaloneBinding)bind(component, view, R.layout.view_home_game_status_standalone);
    }
}
