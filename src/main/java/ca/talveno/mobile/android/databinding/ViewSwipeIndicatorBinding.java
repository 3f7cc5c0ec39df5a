package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the swipe indicator layout, with two Lottie icons and a text view fed by a
 * SwipeUpViewModel and a lifecycle owner wrapper. Subclasses implement the setters and decide how
 * the variables reach the views.
 */
public abstract class ViewSwipeIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView swipeIndicatorLeftIcon;
    @NonNull
    public final LottieAnimationView swipeIndicatorRightIcon;
    @NonNull
    public final TextView swipeIndicatorText;

    /**
     * Set only through setLifecycleOwnerWrapper, and the getter returns whatever was last set,
     * including null.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected SwipeUpViewModel mViewModel;

    /**
     * The view references are final, so they are fixed at construction and never reassigned.
     */
    protected ViewSwipeIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView swipeIndicatorLeftIcon, LottieAnimationView swipeIndicatorRightIcon, TextView swipeIndicatorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeIndicatorLeftIcon = swipeIndicatorLeftIcon;
        this.swipeIndicatorRightIcon = swipeIndicatorRightIcon;
        this.swipeIndicatorText = swipeIndicatorText;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable SwipeUpViewModel ViewModel);

    @Nullable
    public SwipeUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSwipeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSwipeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a view_swipe_indicator layout, because the binding is looked up
     * by that layout id.
     */
    public static ViewSwipeIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSwipeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ((ViewSwipeIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_swipe_indicator, root, attachToRoot, bindingComponent));
    }
    @Deprecated
    @NonNull
    public static ViewSwipeIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewSwipeIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_swipe_indicator, null, false, bindingComponent));
    }
    @Deprecated
    public static ViewSwipeIndicatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSwipeIndicatorBinding)bind(bindingComponent, view, R.layout.view_swipe_indicator);
    }
}
