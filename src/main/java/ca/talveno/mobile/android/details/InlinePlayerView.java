package ca.talveno.mobile.android.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.common.App;
import ca.talveno.mobile.android.common.fragment.BaseFragment;
import ca.talveno.mobile.android.common.utility.LaunchVideoSource;
import ca.talveno.mobile.android.common.utility.NavigationUtils;
import ca.talveno.mobile.android.common.utils.PictureInPictureAware;
import ca.talveno.mobile.android.location.AndroidLocationService;
import ca.talveno.mobile.android.players.regular.InlinePlayer;
import ca.talveno.mobile.android.settings.MobileNetworksConfirmationDialogActivity;
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView;
import com.evtara.media.sdk.model.domain.AnalyticsContext;
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController;
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel;
import com.dralanor.trikot.streams.reactive.BehaviorSubject;
import com.dralanor.trikot.streams.reactive.Publishers;

import kotlin.Unit;

/**
 * The event details' inline video: hosts the InlinePlayer's view in the given placeholder (16:9 of this view's
 * width), asks for location or sign-in when the player needs them, and tells the screen through its
 * {@link PlayerListener} when the player is set up, fails, or goes in or out of full screen (also for PiP).
 */
public class InlinePlayerView extends FrameLayout {

    /** What the hosting screen hears from the player; only onSetup and onFullScreen need an answer. */
    public interface PlayerListener {
        /**
         * Called once the InlinePlayer reports that it is set up.
         */
        void onSetup();

        default void onMultiplexTapped() {
        }

        default void onError(@NonNull String message) {
        }

        /**
         * Called with the effective state: the user's request, or picture in picture.
         */
        void onFullScreen(boolean fullscreen);
    }

    @Nullable private InlinePlayer inlinePlayer;
    @Nullable private PlayerListener listener;
    @Nullable private JasperMobilePlayerView playerView;
    @Nullable private ViewGroup placeholder;
    @Nullable private LeagueEventDetailsInlinePlayerViewModel inlinePlayerViewModel;
    /**
     * What the user asked for. Picture in picture is tracked apart in pipActive, so leaving PiP
     * restores this choice.
     */
    private boolean fullscreenRequested = false;
    /**
     * Starts false and is handed to InlinePlayer, which observes the PiP state through it.
     */
    private final BehaviorSubject<Boolean> pipActive = Publishers.INSTANCE.behaviorSubject(false);

    public InlinePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public InlinePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before getInlinePlayer returns non-null. The callbacks read listener when they
     * fire, so setListener may be called before or after.
     */
    public void setupPlayer(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull ViewGroup placeholder,
            @NonNull AnalyticsContext analyticsContext,
            @NonNull AndroidLocationService androidLocationService,
            @NonNull ActivityResultLauncher<String[]> userLocationPermissionLauncher,
            @NonNull AutoPlayViewModelController<?, ?> actionDelegate,
            @NonNull LeagueEventDetailsInlinePlayerViewModel inlinePlayerViewModel
    ) {
        this.placeholder = placeholder;
        this.inlinePlayerViewModel = inlinePlayerViewModel;
        Activity activity = findActivity();
        InlinePlayer.InlinePlayerListener playerListener = new InlinePlayer.InlinePlayerListener() {
            @Override public void onVideoAuthenticationRequired() {
                // FragmentManager.findFragment throws if this view is not inside a fragment's
                // view. Sign-in is launched only from a BaseFragment and is otherwise dropped.
                Fragment fragment = FragmentManager.findFragment(InlinePlayerView.this);
                if (fragment instanceof BaseFragment) {
                    NavigationUtils.launchAccountWelcomeActivityForVideo(new LaunchVideoSource.Fragment((BaseFragment) fragment), java.util.Collections.singletonList("tsn"));
                }
            }

            @Override public void onPlayerNotAuthenticatedWhileLoggedIn() {
            }

            @Override public boolean onVideoLocationRequired() {
                // With permission granted, the location result goes into the controller's subject,
                // the same one given to InlinePlayer. Without it, the permission prompt is
                // launched instead. Both paths return true.
                if (androidLocationService.isForegroundUserLocationPermissionGranted()) {
                    androidLocationService.getUserCurrentLocationResult(result -> {
                        actionDelegate.getUserLocationRequestResult().setValue(result);
                        return Unit.INSTANCE;
                    });
                } else {
                    userLocationPermissionLauncher.launch(AndroidLocationService.Companion.getLocationPermissions());
                }
                return true;
            }

            @Override public void onPlaybackChanged(boolean isPlaying) {
            }

            @Override public void onCastingChanged(boolean isCasting) {
                inlinePlayerViewModel.isCasting().setValue(isCasting);
            }

            @Override public void onMultiplexTapped() {
                if (listener != null) listener.onMultiplexTapped();
            }

            @Override public void onSetup() {
                if (listener != null) listener.onSetup();
            }

            @Override public void onNavigateToSettings() {
                getContext().startActivity(MobileNetworksConfirmationDialogActivity.Companion.intent(getContext()));
            }

            @Override public void onRequestFullscreen(boolean fullscreen) {
                requestFullScreen(fullscreen);
            }

            @Override public void onPlayerCreated() {
                // The player's view fills the placeholder. It is stored so the supplier handed to
                // InlinePlayer can return it.
                playerView = inlinePlayer.createInlinePlayerView(placeholder);
                placeholder.addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }

            @Override public void onError(@Nullable String message) {
                // Null messages are dropped because PlayerListener.onError takes a non-null
                // message.
                if (listener != null && message != null) listener.onError(message);
            }

            @Override public boolean startPictureInPicture() {
                Fragment fragment = FragmentManager.findFragment(InlinePlayerView.this);
                // Returns false when the hosting fragment cannot do picture in picture.
                return fragment instanceof PictureInPictureAware && ((PictureInPictureAware) fragment).launchPictureInPicture();
            }

            @Override public void onPlayerReleased() {
                // Removed from the placeholder before the field is cleared, so the supplier
                // returns null once the player is released.
                if (playerView != null) placeholder.removeView(playerView);
                playerView = null;
            }
        };
        // The suppliers read the fields on each call, so InlinePlayer always sees the current
        // playerView, fullscreenRequested and callbacks.
        inlinePlayer = new InlinePlayer(
                lifecycleOwner, activity, analyticsContext, inlinePlayerViewModel,
                actionDelegate.getUserLocationRequestResult(), pipActive,
                App.getInstance().getServiceLocator().getAnalyticsUseCase(),
                () -> playerView, () -> fullscreenRequested, () -> playerListener);
    }

    @Nullable public InlinePlayer getInlinePlayer() {
        return inlinePlayer;
    }

    @Nullable public PlayerListener getListener() {
        return listener;
    }

    public void setListener(@Nullable PlayerListener listener) {
        this.listener = listener;
    }

    public boolean getFullscreenRequested() {
        return fullscreenRequested;
    }

    public void setFullscreenRequested(boolean fullscreenRequested) {
        this.fullscreenRequested = fullscreenRequested;
    }

    /** The inline (not full screen) height: 16:9 of this view's width, or of the screen's before layout. */
    public int getInlinePlayerHeight() {
        // Before layout getWidth() is 0, so the screen width is used. A width of 1080 gives 1080 *
        // 9 / 16 = 607, with integer division dropping the .5.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width * 9 / 16;
    }

    public void requestFullScreen(boolean fullscreen) {
        // The request is stored first so that a later PiP exit or configuration change re-applies
        // it.
        fullscreenRequested = fullscreen;
        applyFullScreen(fullscreen);
    }

    /** Full screen for picture in picture, without changing what the user asked for. */
    public void requestFullScreenForPip(boolean pip) {
        pipActive.setValue(pip);
        // Ending PiP falls back to what the user asked for rather than always leaving full screen.
        applyFullScreen(pip || fullscreenRequested);
    }

    /** Re-applies the requested state after a configuration change (rotation). */
    public void onConfigurationChanged() {
        // Boolean.TRUE.equals treats a null PiP value as false.
        applyFullScreen(fullscreenRequested || Boolean.TRUE.equals(pipActive.getValue()));
    }

    private void applyFullScreen(boolean fullscreen) {
        // The view model is updated before the listener, so a listener that reads it sees the new
        // value.
        if (inlinePlayerViewModel != null) inlinePlayerViewModel.isFullscreen().setValue(fullscreen);
        if (listener != null) listener.onFullScreen(fullscreen);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps wrappers such as ContextThemeWrapper. If no Activity is found, the cast throws
        // unless the chain ends in null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
