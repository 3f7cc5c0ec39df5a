package com.evtara.media.um.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.view_account_footer. Setters are abstract so the implementation can mark
 * dirty flags and schedule a rebind.
 */
public abstract class ViewAccountFooterBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @androidx.databinding.Bindable
    protected UmLegalFooterViewModel mViewModel;

    // views
    @NonNull
    public final TextView dividerLabel;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final View topDivider;

    /**
     * _localFieldCount is the number of observed child fields the implementation watches. The
     * views arrive already located by the implementation.
     */
    protected ViewAccountFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dividerLabel
        , LinearLayout labelLayout
        , TextView leftButton
        , TextView leftLabel
        , ImageView logoImage
        , TextView rightButton
        , TextView rightLabel
        , Barrier topBarrier
        , View topDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLabel = dividerLabel;
        this.labelLayout = labelLayout;
        this.leftButton = leftButton;
        this.leftLabel = leftLabel;
        this.logoImage = logoImage;
        this.rightButton = rightButton;
        this.rightLabel = rightLabel;
        this.topBarrier = topBarrier;
        this.topDivider = topDivider;
    }
    /**
     * The getter returns the last value set, which may be null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel ViewModel);
    @Nullable
    public com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewAccountFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewAccountFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from view_account_footer, or the layout lookup in bind fails.
     */
    public static ViewAccountFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAccountFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is untyped here, so the caller must pass a DataBindingComponent or null.
        return ViewDataBinding.<ViewAccountFooterBinding>inflateInternal(inflater, R.layout.view_account_footer, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewAccountFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewAccountFooterBinding>inflateInternal(inflater, R.layout.view_account_footer, null, false, component);
    }
    @Deprecated
    public static ViewAccountFooterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewAccountFooterBinding)bind(component, view, R.layout.view_account_footer);
    }
}
