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

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Same shape as the left player row: divider, image, name and value bound from a
 * TeamLeadersStatPlayerViewModel.
 */
public abstract class ViewWidgetTeamLeadersRightPlayerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView value;
    /**
     * The Impl reads these fields in executeBindings. Assigning them directly raises no dirty
     * flag, so nothing rebinds.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected TeamLeadersStatPlayerViewModel mViewModel;

    /**
     * The parameter order is divider, image, name, value. Callers pass binding slots in this
     * order, so change both together.
     */
    protected ViewWidgetTeamLeadersRightPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView image, TextView name, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.name = name;
        this.value = value;
    }

    /**
     * The implementation stores the value, raises a dirty flag and requests a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable TeamLeadersStatPlayerViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public TeamLeadersStatPlayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetTeamLeadersRightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetTeamLeadersRightPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersRightPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersRightPlayerBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_right_player, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersRightPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersRightPlayerBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_right_player, root, attachToRoot, component);
    }

    public static ViewWidgetTeamLeadersRightPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetTeamLeadersRightPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_team_leaders_right_player, or the cast fails.
        return (ViewWidgetTeamLeadersRightPlayerBinding) bind(component, view, R.layout.view_widget_team_leaders_right_player);
    }
}
