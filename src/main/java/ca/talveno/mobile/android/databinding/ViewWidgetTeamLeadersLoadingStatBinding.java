package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Placeholder stat row with a header and two player columns, each holding an image, value, name
 * and divider. It has no variables, so its content is fixed by the layout.
 */
public abstract class ViewWidgetTeamLeadersLoadingStatBinding extends ViewDataBinding {
    @NonNull
    public final View headerText;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View leftName;
    @NonNull
    public final ConstraintLayout leftPlayer;
    @NonNull
    public final ImageView leftPlayerImage;
    @NonNull
    public final View leftValue;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final View rightName;
    @NonNull
    public final ConstraintLayout rightPlayer;
    @NonNull
    public final ImageView rightPlayerImage;
    @NonNull
    public final View rightValue;

    /**
     * The parameter order must stay in step with the slot casts in the Impl. For example,
     * headerText is slot 3, leftDivider is 1 and rightValue is 10.
     */
    protected ViewWidgetTeamLeadersLoadingStatBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerText, View leftDivider, View leftName, ConstraintLayout leftPlayer, ImageView leftPlayerImage, View leftValue, View rightDivider, View rightName, ConstraintLayout rightPlayer, ImageView rightPlayerImage, View rightValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.leftDivider = leftDivider;
        this.leftName = leftName;
        this.leftPlayer = leftPlayer;
        this.leftPlayerImage = leftPlayerImage;
        this.leftValue = leftValue;
        this.rightDivider = rightDivider;
        this.rightName = rightName;
        this.rightPlayer = rightPlayer;
        this.rightPlayerImage = rightPlayerImage;
        this.rightValue = rightValue;
    }

    @NonNull
    public static ViewWidgetTeamLeadersLoadingStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetTeamLeadersLoadingStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersLoadingStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersLoadingStatBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_loading_stat, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersLoadingStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersLoadingStatBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_loading_stat, root, attachToRoot, component);
    }

    public static ViewWidgetTeamLeadersLoadingStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetTeamLeadersLoadingStatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_team_leaders_loading_stat.
        return (ViewWidgetTeamLeadersLoadingStatBinding) bind(component, view, R.layout.view_widget_team_leaders_loading_stat);
    }
}
