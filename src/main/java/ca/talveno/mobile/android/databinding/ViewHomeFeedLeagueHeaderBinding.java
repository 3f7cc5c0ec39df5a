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

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the league header layout: arrow, logo and name views plus three bindable inputs.
 */
public abstract class ViewHomeFeedLeagueHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryArrow;
    @NonNull
    public final ImageView categoryLogo;
    @NonNull
    public final TextView categoryName;
    /**
     * Boxed so it can be null when no accessibility value has been set.
     */
    @Bindable
    protected Integer mImportantForAccessibilityValue;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected HomeFeedLeagueViewModel mViewModel;

    protected ViewHomeFeedLeagueHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView categoryArrow
        , ImageView categoryLogo
        , TextView categoryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryArrow = categoryArrow;
        this.categoryLogo = categoryLogo;
        this.categoryName = categoryName;
    }


    /**
     * Implementations must store the value in the field and raise its property change so bindings
     * using it refresh.
     */
    public abstract void setImportantForAccessibilityValue(@Nullable Integer ImportantForAccessibilityValue);

    @Nullable
    public Integer getImportantForAccessibilityValue() {
        return mImportantForAccessibilityValue;
    }

    /**
     * The wrapper supplies the lifecycle that the view model binders observe through.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable HomeFeedLeagueViewModel ViewModel);

    @Nullable
    public HomeFeedLeagueViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHomeFeedLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeFeedLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which implementation inflateInternal creates; the root may be null
        // when attachToRoot is false.
        return ViewDataBinding.<ViewHomeFeedLeagueHeaderBinding>inflateInternal(inflater, R.layout.view_home_feed_league_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeFeedLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeFeedLeagueHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeFeedLeagueHeaderBinding>inflateInternal(inflater, R.layout.view_home_feed_league_header, null, false, component);
    }
    public static ViewHomeFeedLeagueHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeFeedLeagueHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from the view_home_feed_league_header layout for this cast to hold.
        return (ViewHomeFeedLeagueHeaderBinding)bind(component, view, R.layout.view_home_feed_league_header);
    }
}
