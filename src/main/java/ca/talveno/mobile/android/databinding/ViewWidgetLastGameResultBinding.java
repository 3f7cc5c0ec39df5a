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

import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * The ViewDataBinding-derived class for the view_widget_last_game_result layout.
 *
 * @see ca.talveno.mobile.android.R.layout#view_widget_last_game_result
 */
@SuppressWarnings("unused")
public abstract class ViewWidgetLastGameResultBinding extends ViewDataBinding {

     @Bindable
     protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

     @Bindable
     protected LastGameWidgetResultViewModel mViewModel;

    // views
    /**
    * The corresponding views.
    */
    @SuppressWarnings("unused")
    @NonNull
    public final TextView firstTeamBetting;
    @SuppressWarnings("unused")
    @NonNull
    public final ImageView firstTeamLogo;
    @SuppressWarnings("unused")
    @NonNull
    public final TextView overUnder;
    @SuppressWarnings("unused")
    @NonNull
    public final TextView score;
    @SuppressWarnings("unused")
    @NonNull
    public final TextView secondTeamBetting;
    @SuppressWarnings("unused")
    @NonNull
    public final ImageView secondTeamLogo;

    // class initialization methods

    /**
     * Bind an inflated view to this class's corresponding data binding layout resource ({@code layout/view_widget_last_game_result}).
     *
     * @param view The previously inflated view corresponding to this new
     * ViewDataBinding-derived generated Java class.
     *
     * @return The corresponding ViewDataBinding-derived class based on the {@code view} input.
     */
    public static ViewWidgetLastGameResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view hierarchy corresponding to this class's corresponding data binding layout resource
     * ({@code layout/view_widget_last_game_result}) using the provided {@code container} as the parent,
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
    public static ViewWidgetLastGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an inflated view to this class's corresponding data binding layout resource ({@code layout/view_widget_last_game_result}).
     *
     * @param view The previously inflated view corresponding to this new
     * ViewDataBinding-derived generated Java class.
     * @param bindingComponent binding component
     *
     * @return The corresponding ViewDataBinding-derived class based on the {@code view} input.
     */
    @Deprecated
    public static ViewWidgetLastGameResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultBinding)bind(bindingComponent, view, R.layout.view_widget_last_game_result);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetLastGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultBinding)inflateInternal(inflater, R.layout.view_widget_last_game_result, container, attachToContainer, bindingComponent);
    }

    @NonNull
    public static ViewWidgetLastGameResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetLastGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewWidgetLastGameResultBinding)inflateInternal(inflater, R.layout.view_widget_last_game_result, null, false, bindingComponent);
    }

    /**
     * ViewWidgetLastGameResultBinding constructor parameters initializer.
     *
     */
    protected ViewWidgetLastGameResultBinding(Object _bindingComponent, View _root,
    int _localFieldCount      , TextView firstTeamBetting
       , ImageView firstTeamLogo
       , TextView overUnder
       , TextView score
       , TextView secondTeamBetting
       , ImageView secondTeamLogo
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTeamBetting = firstTeamBetting;
        this.firstTeamLogo = firstTeamLogo;
        this.overUnder = overUnder;
        this.score = score;
        this.secondTeamBetting = secondTeamBetting;
        this.secondTeamLogo = secondTeamLogo;
    }

    // class getters and setters
    /**
     * Returns the variable value with the name "lifecycleOwnerWrapper" in the corresponding layout resource.
     * @return {@code lifecycleOwnerWrapper} property value
     */
    @Nullable
    @SuppressWarnings("unused")
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Set this binding's {@code lifecycleOwnerWrapper} property value.
     *
     * @param lifecycleOwnerWrapper property's new value
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    /**
     * Returns the variable value with the name "viewModel" in the corresponding layout resource.
     * @return {@code viewModel} property value
     */
    @Nullable
    @SuppressWarnings("unused")
    public LastGameWidgetResultViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Set this binding's {@code viewModel} property value.
     *
     * @param viewModel property's new value
     */
    public abstract void setViewModel(@Nullable LastGameWidgetResultViewModel viewModel);

}
