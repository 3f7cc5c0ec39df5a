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
import ca.talveno.mobile.android.common.view.HorizontalChainLayout;

import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the abstract binding for view_widget_at_bat. It exposes the views and included bindings
 * that have ids, and subclasses do the actual binding.
 */
public abstract class ViewWidgetAtBatBinding extends ViewDataBinding {
    @NonNull
    public final TextView lastBatterTitle;
    @NonNull
    public final ViewWidgetAtBatLeftPlayerBinding leftPlayer;
    @NonNull
    public final ViewWidgetPlayerDetailsBinding onDeck;
    @NonNull
    public final TextView onDeckTitle;
    @NonNull
    public final ViewWidgetAtBatRightPlayerBinding rightPlayer;
    @NonNull
    public final HorizontalChainLayout stats;
    @NonNull
    public final TextView versus;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected AtBatWidgetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view and
     * include arguments come from the mapped bindings array.
     */
    protected ViewWidgetAtBatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView lastBatterTitle, ViewWidgetAtBatLeftPlayerBinding leftPlayer,
        ViewWidgetPlayerDetailsBinding onDeck, TextView onDeckTitle,
        ViewWidgetAtBatRightPlayerBinding rightPlayer, HorizontalChainLayout stats,
        TextView versus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastBatterTitle = lastBatterTitle;
        this.leftPlayer = leftPlayer;
        this.onDeck = onDeck;
        this.onDeckTitle = onDeckTitle;
        this.rightPlayer = rightPlayer;
        this.stats = stats;
        this.versus = versus;
    }

    /**
     * The setters are abstract so that the subclass can mark its dirty flags and request a rebind
     * whenever a value is stored.
     */
    public abstract void setLifecycleOwnerWrapper(
        @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable AtBatWidgetViewModel viewModel);

    @Nullable
    public AtBatWidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetAtBatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit binding component, while the non-deprecated overloads pass
     * the default component.
     */
    @Deprecated
    @NonNull
    public static ViewWidgetAtBatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetAtBatBinding>inflateInternal(inflater, R.layout.view_widget_at_bat, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWidgetAtBatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetAtBatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ViewWidgetAtBatBinding>inflateInternal(inflater, R.layout.view_widget_at_bat, null, false, component);
    }

    public static ViewWidgetAtBatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetAtBatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of view_widget_at_bat.
        return (ViewWidgetAtBatBinding)bind(component, view, R.layout.view_widget_at_bat);
    }
}
