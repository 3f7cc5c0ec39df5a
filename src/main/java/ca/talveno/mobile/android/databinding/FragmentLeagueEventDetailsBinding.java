package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.details.InlinePlayerView;
import ca.talveno.mobile.android.notifications.BreakingNewsView;

import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.coffeeshop.view.lockable.LockableCoordinatorLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the league event details fragment layout. Each view field is fixed at construction
 * and never reassigned, so a field refers to the same view for the life of the binding.
 */
public abstract class FragmentLeagueEventDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BreakingNewsView breakingNews;

    @NonNull
    public final DynamicTabTabLayout contentTabLayout;

    @NonNull
    public final LockableCoordinatorLayout coordinator;

    @NonNull
    public final Space eventSpace;

    @NonNull
    public final FrameLayout gameHeader;

    @NonNull
    public final AppBarLayout headerAppBar;

    /**
     * Included layouts are exposed as their own bindings rather than plain views, so their
     * variables and pending bindings are driven through this binding.
     */
    @NonNull
    public final ViewLeagueEventDetailsImmersiveArHeaderBinding immersiveArGameHeader;

    @NonNull
    public final FrameLayout pageContainer;

    @NonNull
    public final FrameLayout playerPlaceholder;

    @NonNull
    public final InlinePlayerView playerSwipeDismiss;

    @NonNull
    public final ViewLeagueEventDetailsPlayerThumbnailBinding playerThumbnail;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewRetryableErrorGenericBinding rootError;

    @NonNull
    public final ViewToolbarBinding toolbarInclude;

    @NonNull
    public final LinearLayout videoHeader;

    @NonNull
    public final View videoHeaderSeparator;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Returns whatever was last set and may be null until setLifecycleOwnerWrapper has been
     * called.
     */
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return this.mLifecycleOwnerWrapper;
    }

    /**
     * Setting this marks the binding dirty; the views only see the new wrapper on the next rebind,
     * not immediately.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Bindable
    protected LeagueEventDetailsViewModel mViewModel;

    /**
     * May be null before a view model is assigned; included layouts then receive null view models
     * too.
     */
    @Nullable
    public LeagueEventDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable LeagueEventDetailsViewModel leagueEventDetailsViewModel);

    /**
     * Argument order must match the field order the generated subclass passes in, since several
     * parameters share a type (three FrameLayouts) and a swap would still compile.
     */
    protected FragmentLeagueEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BreakingNewsView breakingNews, DynamicTabTabLayout contentTabLayout,
            LockableCoordinatorLayout coordinator, Space eventSpace, FrameLayout gameHeader,
            AppBarLayout headerAppBar, ViewLeagueEventDetailsImmersiveArHeaderBinding immersiveArGameHeader,
            FrameLayout pageContainer, FrameLayout playerPlaceholder, InlinePlayerView playerSwipeDismiss,
            ViewLeagueEventDetailsPlayerThumbnailBinding playerThumbnail, ConstraintLayout root,
            ViewRetryableErrorGenericBinding rootError, ViewToolbarBinding toolbarInclude,
            LinearLayout videoHeader, View videoHeaderSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakingNews = breakingNews;
        this.contentTabLayout = contentTabLayout;
        this.coordinator = coordinator;
        this.eventSpace = eventSpace;
        this.gameHeader = gameHeader;
        this.headerAppBar = headerAppBar;
        this.immersiveArGameHeader = immersiveArGameHeader;
        this.pageContainer = pageContainer;
        this.playerPlaceholder = playerPlaceholder;
        this.playerSwipeDismiss = playerSwipeDismiss;
        this.playerThumbnail = playerThumbnail;
        this.root = root;
        this.rootError = rootError;
        this.toolbarInclude = toolbarInclude;
        this.videoHeader = videoHeader;
        this.videoHeaderSeparator = videoHeaderSeparator;
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root; with a null root the layout
     * params from the XML root are not applied.
     */
    @NonNull
    public static FragmentLeagueEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeagueEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed through unchanged; a null component is allowed and means no
     * custom binding adapters component.
     */
    @NonNull
    @Deprecated
    public static FragmentLeagueEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeagueEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_league_event_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLeagueEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLeagueEventDetailsBinding>inflateInternal(inflater, R.layout.fragment_league_event_details, null, false, component);
    }

    /**
     * The view must be the root of fragment_league_event_details, otherwise the layout check in
     * bind fails.
     */
    public static FragmentLeagueEventDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeagueEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLeagueEventDetailsBinding)bind(component, view, R.layout.fragment_league_event_details);
    }
}
