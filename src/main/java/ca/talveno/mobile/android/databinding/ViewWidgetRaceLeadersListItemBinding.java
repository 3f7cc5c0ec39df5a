package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one race leader row: position, driver, leading laps and a colored marker, bound
 * to a RaceLeaderItemViewModel.
 */
public abstract class ViewWidgetRaceLeadersListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coloredArrow;

    @NonNull
    public final TextView driver;

    @NonNull
    public final LinearLayout driverInfo;

    @NonNull
    public final TextView leadingLaps;

    @NonNull
    public final TextView position;

    /**
     * A plain View, so only generic view properties can be bound to it.
     */
    @NonNull
    public final View rectangle;

    @NonNull
    public final TextView totalLeadingLaps;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Row-level view model, distinct from the widget-level RaceLeadersViewModel used by the
     * content bindings.
     */
    @Bindable
    protected RaceLeaderItemViewModel mViewModel;

    protected ViewWidgetRaceLeadersListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView coloredArrow, TextView driver, LinearLayout driverInfo,
        TextView leadingLaps, TextView position, View rectangle, TextView totalLeadingLaps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coloredArrow = coloredArrow;
        this.driver = driver;
        this.driverInfo = driverInfo;
        this.leadingLaps = leadingLaps;
        this.position = position;
        this.rectangle = rectangle;
        this.totalLeadingLaps = totalLeadingLaps;
    }

    /**
     * Implementations are expected to store the wrapper and schedule a rebind; the getter returns
     * the stored value, or null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    /**
     * Passing null is allowed; the getter then returns null.
     */
    public abstract void setViewModel(@Nullable RaceLeaderItemViewModel viewModel);

    @Nullable
    public RaceLeaderItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetRaceLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetRaceLeadersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWidgetRaceLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The inflated root is not attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_race_leaders_list_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewWidgetRaceLeadersListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_race_leaders_list_item, root, attachToRoot, component);
    }

    public static ViewWidgetRaceLeadersListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetRaceLeadersListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Throws if the view was not inflated from view_widget_race_leaders_list_item.
        return (ViewWidgetRaceLeadersListItemBinding)bind(component, view, R.layout.view_widget_race_leaders_list_item);
    }
}
