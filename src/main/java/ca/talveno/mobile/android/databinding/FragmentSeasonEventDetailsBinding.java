package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.common.view.ItemsCarouselView;
import ca.talveno.mobile.android.details.InlinePlayerView;
import ca.talveno.mobile.android.notifications.BreakingNewsView;

import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.coffeeshop.view.lockable.LockableCoordinatorLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the views of fragment_season_event_details with ids, several included layouts exposed as
 * their own bindings, and two bindable variables.
 */
public abstract class FragmentSeasonEventDetailsBinding extends ViewDataBinding {

    @NonNull
    public final BreakingNewsView breakingNews;

    @NonNull
    public final FrameLayout carouselContainer;

    @NonNull
    public final ItemsCarouselView carouselItems;

    @NonNull
    public final DynamicTabTabLayout contentTabLayout;

    @NonNull
    public final LockableCoordinatorLayout coordinator;

    @NonNull
    public final AppBarLayout headerAppBar;

    /**
     * Included layouts appear as nested bindings, not views. Their own setters and root views must
     * be used to reach their content.
     */
    @NonNull
    public final ViewLeagueEventDetailsImmersiveArHeaderBinding immersiveArGameHeader;

    @NonNull
    public final FrameLayout pageContainer;

    @NonNull
    public final FrameLayout playerContainer;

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

    /**
     * Stored by the subclass setters. Each can be null until set, and the getters return it
     * unchanged.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected LeagueSeasonDetailsViewModel mViewModel;

    /**
     * All arguments must come from the mapped bindings array in the same order as the parameters.
     * The root parameter is the view with id root, not necessarily the _root passed to super.
     */
    protected FragmentSeasonEventDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BreakingNewsView breakingNews, FrameLayout carouselContainer,
            ItemsCarouselView carouselItems, DynamicTabTabLayout contentTabLayout,
            LockableCoordinatorLayout coordinator, AppBarLayout headerAppBar,
            ViewLeagueEventDetailsImmersiveArHeaderBinding immersiveArGameHeader,
            FrameLayout pageContainer, FrameLayout playerContainer, InlinePlayerView playerSwipeDismiss,
            ViewLeagueEventDetailsPlayerThumbnailBinding playerThumbnail, ConstraintLayout root,
            ViewRetryableErrorGenericBinding rootError, ViewToolbarBinding toolbarInclude,
            LinearLayout videoHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakingNews = breakingNews;
        this.carouselContainer = carouselContainer;
        this.carouselItems = carouselItems;
        this.contentTabLayout = contentTabLayout;
        this.coordinator = coordinator;
        this.headerAppBar = headerAppBar;
        this.immersiveArGameHeader = immersiveArGameHeader;
        this.pageContainer = pageContainer;
        this.playerContainer = playerContainer;
        this.playerSwipeDismiss = playerSwipeDismiss;
        this.playerThumbnail = playerThumbnail;
        this.root = root;
        this.rootError = rootError;
        this.toolbarInclude = toolbarInclude;
        this.videoHeader = videoHeader;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable LeagueSeasonDetailsViewModel viewModel);

    @Nullable
    public LeagueSeasonDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params. The default component is
     * used.
     */
    @NonNull
    public static FragmentSeasonEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSeasonEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths resolve to the fragment_season_event_details layout, so the subclass
        // instance matches these fields.
        return ViewDataBinding.<FragmentSeasonEventDetailsBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_season_event_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSeasonEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeasonEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout params from the layout file are not applied until it
        // is added to a container.
        return ViewDataBinding.<FragmentSeasonEventDetailsBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.fragment_season_event_details, null, false, component);
    }

    public static FragmentSeasonEventDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout. Otherwise the cast fails or the returned binding
     * does not match the fields.
     */
    @Deprecated
    public static FragmentSeasonEventDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSeasonEventDetailsBinding)bind(component, view, ca.talveno.mobile.android.R.layout.fragment_season_event_details);
    }
}
