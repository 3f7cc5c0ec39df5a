package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the season match-ups widget. It exposes the views that have ids (divider, items)
 * and the two bindable variables. The Impl class supplies the setters.
 */
public abstract class ViewWidgetSeasonMatchUpsBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView items;
    /**
     * Protected so the subclass setters can write it. The getters return the last value set, or
     * null before any set.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected SeasonMatchUpsWidgetViewModel mViewModel;

    protected ViewWidgetSeasonMatchUpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              View divider, RecyclerView items) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.items = items;
    }

    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsWidgetViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public SeasonMatchUpsWidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetSeasonMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetSeasonMatchUpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWidgetSeasonMatchUpsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWidgetSeasonMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id. The result is typed as this binding, so the id must stay
        // view_widget_season_match_ups.
        return ViewDataBinding.<ViewWidgetSeasonMatchUpsBinding>inflateInternal(inflater, R.layout.view_widget_season_match_ups, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewWidgetSeasonMatchUpsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewWidgetSeasonMatchUpsBinding>inflateInternal(inflater, R.layout.view_widget_season_match_ups, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewWidgetSeasonMatchUpsBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        // view is expected to be the root of view_widget_season_match_ups, since the binding is
        // looked up by that layout id.
        return (ViewWidgetSeasonMatchUpsBinding) ViewDataBinding.<ViewWidgetSeasonMatchUpsBinding>bind(bindingComponent, view, R.layout.view_widget_season_match_ups);
    }

    public abstract void setLifecycleOwnerWrapper(
            @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
}
