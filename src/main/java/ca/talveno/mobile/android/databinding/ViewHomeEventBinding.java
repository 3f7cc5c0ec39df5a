package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the home event layout: a background image plus an included league event binding,
 * driven by a HomeFeedEventViewModel.
 */
public abstract class ViewHomeEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ViewLeagueEventBinding viewLeagueEvent;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected HomeFeedEventViewModel mViewModel;

    protected ViewHomeEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ViewLeagueEventBinding viewLeagueEvent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.viewLeagueEvent = viewLeagueEvent;
    }


    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable HomeFeedEventViewModel ViewModel);

    @Nullable
    public HomeFeedEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which implementation inflateInternal creates; the root may be null
        // when attachToRoot is false.
        return ViewDataBinding.<ViewHomeEventBinding>inflateInternal(inflater, R.layout.view_home_event, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeEventBinding>inflateInternal(inflater, R.layout.view_home_event, null, false, component);
    }
    public static ViewHomeEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeEventBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from the view_home_event layout for this cast to hold.
        return (ViewHomeEventBinding)bind(component, view, R.layout.view_home_event);
    }
}
