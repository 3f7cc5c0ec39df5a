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
 * The ViewDataBinding-derived class for the view_widget_last_game_result_loading layout.
 *
 * @see ca.talveno.mobile.android.R.layout#view_widget_last_game_result_loading
 */
@SuppressWarnings("unused")
public abstract class ViewWidgetLastGameResultLoadingBinding extends ViewDataBinding {

    // views
    /**
    * The corresponding views.
    */
    @SuppressWarnings("unused")
    @NonNull
    public final View firstTeamBetting;
    @SuppressWarnings("unused")
    @NonNull
    public final View firstTeamLogo;
    @SuppressWarnings("unused")
    @NonNull
    public final View overUnder;
    @SuppressWarnings("unused")
    @NonNull
    public final View score;
    @SuppressWarnings("unused")
    @NonNull
    public final View secondTeamBetting;
    @SuppressWarnings("unused")
    @NonNull
    public final View secondTeamLogo;

    // class initialization methods

    /**
     * Bind an inflated view to this class's corresponding data binding layout resource ({@code layout/view_widget_last_game_result_loading}).
     *
     * @param view The previously inflated view corresponding to this new
     * ViewDataBinding-derived generated Java class.
     *
     * @return The corresponding ViewDataBinding-derived class based on the {@code view} input.
     */
    public static ViewWidgetLastGameResultLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view hierarchy corresponding to this class's corresponding data binding layout resource
     * ({@code layout/view_widget_last_game_result_loading}) using the provided {@code container} as the parent,
     * then bind the resulting view hierarchy.
     *
     * @param inflater layout inflater
     * @param container The parent container to attach the added view.
     * @param attachToContainer Whether to attach the added view to the given container.
     *
     * @return The corresponding ViewDataBinding-derived class based on the view
     * hierarchy that was inflated and (optionally) added to the given parent.
     */
    @NonNull
    public static ViewWidgetLastGameResultLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated class initialization methods
     */
    @Deprecated
    public static ViewWidgetLastGameResultLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultLoadingBinding)bind(bindingComponent, view, R.layout.view_widget_last_game_result_loading);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetLastGameResultLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultLoadingBinding)inflateInternal(inflater, R.layout.view_widget_last_game_result_loading, container, attachToContainer, bindingComponent);
    }

    @NonNull
    public static ViewWidgetLastGameResultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetLastGameResultLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultLoadingBinding)inflateInternal(inflater, R.layout.view_widget_last_game_result_loading, null, false, bindingComponent);
    }

    /**
     * ViewWidgetLastGameResultLoadingBinding constructor parameters initializer.
     *
     */
    protected ViewWidgetLastGameResultLoadingBinding(Object _bindingComponent, View _root,
    int _localFieldCount      , View firstTeamBetting
       , View firstTeamLogo
       , View overUnder
       , View score
       , View secondTeamBetting
       , View secondTeamLogo
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTeamBetting = firstTeamBetting;
        this.firstTeamLogo = firstTeamLogo;
        this.overUnder = overUnder;
        this.score = score;
        this.secondTeamBetting = secondTeamBetting;
        this.secondTeamLogo = secondTeamLogo;
    }
}
