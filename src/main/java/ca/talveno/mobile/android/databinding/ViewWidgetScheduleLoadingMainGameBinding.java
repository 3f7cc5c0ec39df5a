package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * This is the binding for a static loading placeholder. It holds no variables, only view
 * references.
 */
public abstract class ViewWidgetScheduleLoadingMainGameBinding extends ViewDataBinding {

    @NonNull
    public final View broadcasterLogo;

    @NonNull
    public final View button;

    @NonNull
    public final View leftLogo;

    @NonNull
    public final View rightLogo;

    @NonNull
    public final View time;

    /**
     * The views are typed as plain View because the layout gives them no more specific type that
     * needs binding.
     */
    protected ViewWidgetScheduleLoadingMainGameBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, View broadcasterLogo, View button, View leftLogo, View rightLogo,
                                                       View time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcasterLogo = broadcasterLogo;
        this.button = button;
        this.leftLogo = leftLogo;
        this.rightLogo = rightLogo;
        this.time = time;
    }

    @NonNull
    public static ViewWidgetScheduleLoadingMainGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWidgetScheduleLoadingMainGameBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWidgetScheduleLoadingMainGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {

        // The view is inflated without a parent, so the caller must attach it.
        return (ViewWidgetScheduleLoadingMainGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_schedule_loading_main_game, null, false, _bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewWidgetScheduleLoadingMainGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {

        return (ViewWidgetScheduleLoadingMainGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_schedule_loading_main_game, root, attachToRoot, _bindingComponent);
    }

    /**
     * The view must be the root of view_widget_schedule_loading_main_game.
     */
    public static ViewWidgetScheduleLoadingMainGameBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetScheduleLoadingMainGameBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {

        return (ViewWidgetScheduleLoadingMainGameBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_widget_schedule_loading_main_game);
    }
}
