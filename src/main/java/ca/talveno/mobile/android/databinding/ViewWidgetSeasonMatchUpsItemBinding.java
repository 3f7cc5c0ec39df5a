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

import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for one season match-up row. It exposes the four views with ids and the two bindable
 * variables. A subclass implements the setters.
 */
public abstract class ViewWidgetSeasonMatchUpsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView leftTeam;
    @NonNull
    public final ImageView rightTeam;
    @NonNull
    public final TextView title;
    /**
     * Null until setLifecycleOwnerWrapper is called. The getter returns whatever was last set.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected SeasonMatchUpsEventViewModel mViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ViewWidgetSeasonMatchUpsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView date, ImageView leftTeam, ImageView rightTeam, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.leftTeam = leftTeam;
        this.rightTeam = rightTeam;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsEventViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public SeasonMatchUpsEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetSeasonMatchUpsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves to the four-argument overload using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetSeasonMatchUpsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWidgetSeasonMatchUpsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWidgetSeasonMatchUpsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is typed as this row binding, so the id must stay
        // view_widget_season_match_ups_item.
        return ViewDataBinding.<ViewWidgetSeasonMatchUpsItemBinding>inflateInternal(inflater, R.layout.view_widget_season_match_ups_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewWidgetSeasonMatchUpsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewWidgetSeasonMatchUpsItemBinding>inflateInternal(inflater, R.layout.view_widget_season_match_ups_item, null, false, bindingComponent);
    }

    @Deprecated
    public static ViewWidgetSeasonMatchUpsItemBinding bind(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // view is expected to be the root of view_widget_season_match_ups_item, since the binding
        // is looked up by that layout id.
        return (ViewWidgetSeasonMatchUpsItemBinding) ViewDataBinding.<ViewWidgetSeasonMatchUpsItemBinding>bind(bindingComponent, view, R.layout.view_widget_season_match_ups_item);
    }

    public abstract void setLifecycleOwnerWrapper(
            @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
}
