package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * A placeholder row that exposes leftTeam and title and has no bindable variables.
 */
public abstract class ViewWidgetSeasonMatchUpsLoadingEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftTeam;
    /**
     * title is typed as a plain View, so it has no text API without a cast.
     */
    @NonNull
    public final View title;

    /**
     * Arguments go in field order: leftTeam, then title.
     */
    protected ViewWidgetSeasonMatchUpsLoadingEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftTeam
        , View title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTeam = leftTeam;
        this.title = title;
    }
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout must produce this binding type, otherwise the cast throws ClassCastException.
        return (ViewWidgetSeasonMatchUpsLoadingEventBinding)inflateInternal(inflater, R.layout.view_widget_season_match_ups_loading_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller adds the returned root itself.
        return (ViewWidgetSeasonMatchUpsLoadingEventBinding)inflateInternal(inflater, R.layout.view_widget_season_match_ups_loading_event, null, false, bindingComponent);
    }
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetSeasonMatchUpsLoadingEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_widget_season_match_ups_loading_event.
        return (ViewWidgetSeasonMatchUpsLoadingEventBinding)bind(bindingComponent, view, R.layout.view_widget_season_match_ups_loading_event);
    }
}
