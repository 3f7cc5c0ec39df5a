package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the abstract binding for view_widget_at_bat_left_player. It exposes the image, name,
 * stats and teamLogo views, and a subclass does the binding.
 */
public abstract class ViewWidgetAtBatLeftPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView stats;
    @NonNull
    public final ImageView teamLogo;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected AtBatPlayerViewModel mViewModel;

    /**
     * The view arguments come from the mapped bindings array of the subclass. _localFieldCount is
     * the number of observed fields it watches.
     */
    protected ViewWidgetAtBatLeftPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, TextView name, TextView stats, ImageView teamLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.stats = stats;
        this.teamLogo = teamLogo;
    }

    /**
     * The setter is abstract so that the subclass can mark dirty flags and request a rebind when
     * the wrapper changes.
     */
    public abstract void setLifecycleOwnerWrapper(
        @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * The parent at-bat binding calls this setter with the left player view model, which may be
     * null.
     */
    public abstract void setViewModel(@Nullable AtBatPlayerViewModel viewModel);

    @Nullable
    public AtBatPlayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetAtBatLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetAtBatLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetAtBatLeftPlayerBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_left_player, root, attachToRoot, component);
    }

    @NonNull
    public static ViewWidgetAtBatLeftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetAtBatLeftPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller is left to place the root
        // view.
        return ViewDataBinding.<ViewWidgetAtBatLeftPlayerBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_left_player, null, false, component);
    }

    public static ViewWidgetAtBatLeftPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetAtBatLeftPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view is the root of view_widget_at_bat_left_player.
        return (ViewWidgetAtBatLeftPlayerBinding)bind(component, view, R.layout.view_widget_at_bat_left_player);
    }
}
