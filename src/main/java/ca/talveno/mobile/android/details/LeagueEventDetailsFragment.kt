package ca.talveno.mobile.android.details

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.DialogUtils
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.PictureInPictureAware
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.navigateToApplicationDetailsSettings
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.scale
import ca.talveno.mobile.android.common.utils.getScaleValue
import ca.talveno.mobile.android.common.utils.setLightNavigationBar
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.FragmentLeagueEventDetailsBinding
import ca.talveno.mobile.android.databinding.ViewLeagueEventMotionBinding
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.main.activity.PipFragmentSupport
import ca.talveno.mobile.android.notifications.BreakingNewsCapable
import ca.talveno.mobile.android.notifications.BreakingNewsView
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationDelegate
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModelController
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.google.android.material.appbar.AppBarLayout
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.EnumMap
import kotlin.math.abs
import kotlin.math.max
import org.reactivestreams.Publisher

class LeagueEventDetailsFragment :
    BaseTeamDetailsFragment(),
    LeagueEventDetailsNavigationDelegate,
    BreakingNewsCapable,
    PictureInPictureAware {

    private var backPressedCallback: OnBackPressedCallback? = null
    private var collapsedEventHeight: Int = 0
    private var expandedEventHeight: Int = 0
    private var collapsedLogoSize: Int = 0
    private var expandedLogoSize: Int = 0
    private var motionBinding: ViewLeagueEventMotionBinding? = null
    private var binding: FragmentLeagueEventDetailsBinding? = null
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var lastInlinePlayerHeight: Int = 0
    private val lazyViewModelController = lazy { createViewModelController(this) }
    private val eventBinding get() = binding!!
    private val motionLayoutBinding get() = motionBinding!!
    private val leagueEventViewModel get() = eventViewModelController.viewModel
    private val eventViewModelController
        get() = viewModelController as LeagueEventDetailsViewModelController
    private val inlinePlayer get() = binding?.playerSwipeDismiss?.inlinePlayer

    @Suppress("UNCHECKED_CAST")
    private fun createViewModelController(fragment: LeagueEventDetailsFragment) = fragment
        .getViewModelController(LeagueEventDetailsViewModelController::class) as BaseViewModelController<BaseNavigationDelegate, *>

    /**
     * Keeps the placeholder height in sync with the inline player while a thumbnail is shown. The
     * listener checks binding because it can fire after the view is destroyed.
     */
    private fun registerVideoHeaderLayoutListener() {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding ?: return
                if (eventBinding.playerThumbnail.playerViewThumbnail.drawable != null) {
                    updatePlayerPlaceholderHeight()
                }
            }
        }
        eventBinding.videoHeader.viewTreeObserver.addOnGlobalLayoutListener(listener)
        globalLayoutListener = listener
    }

    private fun unregisterVideoHeaderLayoutListener() {
        globalLayoutListener?.let { listener ->
            eventBinding.videoHeader.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
    }

    /**
     * Back handling only exists on phones. It starts enabled only in landscape, where back leaves
     * fullscreen instead of closing the screen.
     */
    private fun setupBackPressedCallback() {
        if (!AppSettings.isTablet(requireContext())) {
            backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                eventBinding.playerSwipeDismiss.requestFullScreen(false)
            }
            backPressedCallback?.isEnabled = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.enableOnBackPressedCallback()

        leagueEventViewModel.gameStatus.errorLabel.hidden.observe(viewLifecycleOwner, ::updateEventContainerHeight)
        leagueEventViewModel.gameStatus.teamGame.baseballDiamondsContainer.hidden.observe(viewLifecycleOwner, ::updateMotionTransition)
        leagueEventViewModel.inlinePlayer.thumbnail.hidden.observe(viewLifecycleOwner, ::updateVideoHeaderSeparator)

        (activity as? PipFragmentSupport)?.registerPipFragment(this)

        setupBackPressedCallback()
        // Posted so the focus event is sent after the header is laid out and attached.
        eventBinding.gameHeader.post {
            sendGameHeaderAccessibilityEvent()
        }
    }

    private fun sendGameHeaderAccessibilityEvent() {
        binding?.gameHeader?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeagueEventDetailsBinding.inflate(inflater, container, false)
        binding?.setVariables(leagueEventViewModel, viewLifecycleOwner)
        // The player sizes must be applied before setupInlinePlayer reads the placeholder.
        updateInlinePlayerSizes()
        // The motion header is attached straight into gameHeader, so it is owned by that view and
        // unbound together with the main binding.
        motionBinding = ViewLeagueEventMotionBinding.inflate(
            LayoutInflater.from(eventBinding.gameHeader.context),
            eventBinding.gameHeader,
            true
        ).apply {
            motionLayout.setTransition(R.id.expanded_to_collapsed)
            setVariables(leagueEventViewModel.gameStatus, viewLifecycleOwner)
        }

        setupInlinePlayer(eventBinding, savedInstanceState)

        val headerAppBar = eventBinding.headerAppBar
        val maxHeight = headerAppBar.resDimen(R.dimen.league_event_height_expanded)
        val minHeight = headerAppBar.resDimen(R.dimen.league_event_height_collapsed)

        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val videoHeaderHeight = eventBinding.videoHeader.measuredHeight
            // Once the video header is measured, the tab layout is left out of the scroll range
            val containerHeight = if (videoHeaderHeight > 0) {
                // Subtracting the tab layout height makes the ratio reach 0 before the app bar
                // stops scrolling, so the header is fully collapsed while the tabs are still
                // showing.
                headerAppBar.totalScrollRange.toFloat() - headerAppBar.resDimen(R.dimen.tab_layout_height)
            } else {
                headerAppBar.totalScrollRange.toFloat()
            }
            // Ratio of how far the header is expanded: offset 0 gives 1, a full scroll gives 0.
            // Example: containerHeight 400 and verticalOffset -100 give 0.75. Clamped at 0 because
            // the offset can exceed containerHeight once the tab layout height is subtracted.
            val expandRatio = max(0f, 1f - abs(verticalOffset) / containerHeight)
            // The game height moves linearly between the collapsed and expanded dimensions.
            // Example: min 100, max 300, ratio 0.75 gives 250.
            updateExpandProgress(
                gameHeight = minHeight + (maxHeight - minHeight) * expandRatio,
                gameExpandRatio = expandRatio
            )
        }.apply {
            headerAppBar.addOnOffsetChangedListener(this)
        }

        // Only a fresh start forces the fully expanded state. On restore, the app bar's own
        // restored offset drives the listener instead.
        if (savedInstanceState == null) {
            updateExpandProgress(maxHeight.toFloat(), 1f)
        }

        observeAccessibilityActions(leagueEventViewModel.gameStatus.teamGame.firstTeamAccessibilityAction, leagueEventViewModel.gameStatus.teamGame.firstTeamButton.action, eventBinding.gameHeader, viewLifecycleOwner)
        observeAccessibilityActions(leagueEventViewModel.gameStatus.teamGame.secondTeamAccessibilityAction, leagueEventViewModel.gameStatus.teamGame.secondTeamButton.action, eventBinding.gameHeader, viewLifecycleOwner)

        return eventBinding.root
    }

    /**
     * Adds one custom accessibility action to itemView from the first combined label and action.
     * Later changes are ignored, and nothing is added when the label is null.
     */
    private fun observeAccessibilityActions(
            accessibilityViewData: Publisher<AccessibilityViewData>,
            accessibilityAction: Publisher<ViewModelAction>,
            itemView: View,
            lifecycleOwner: LifecycleOwner,
    ) {
        val observables: Publisher<Pair<AccessibilityViewData, ViewModelAction>> =
                safeCombine(accessibilityViewData, accessibilityAction)

        observables
                .observeFirst(lifecycleOwner) { (accessibilityViewData, action) ->
                    accessibilityViewData.label?.let { label ->
                        ViewCompat.addAccessibilityAction(itemView, label) { _, _ ->
                            action.execute()
                            true
                        }
                    }
                }
    }

    private fun updateInlinePlayerSizes() {
        eventBinding.playerThumbnail.playerViewThumbnail.setHeight(eventBinding.playerSwipeDismiss.inlinePlayerHeight)
        eventBinding.playerPlaceholder.setHeight(eventBinding.playerSwipeDismiss.inlinePlayerHeight)
    }

    private fun updatePlayerPlaceholderHeight() {
        val newInlinePlayerHeight = eventBinding.playerSwipeDismiss.inlinePlayerHeight
        // The height is compared with the last one because global layout fires on every pass.
        // Requesting layout unconditionally would loop.
        if (newInlinePlayerHeight != lastInlinePlayerHeight) {
            lastInlinePlayerHeight = newInlinePlayerHeight
            eventBinding.playerPlaceholder.setHeight(newInlinePlayerHeight)
            eventBinding.root.requestLayout()
        }
    }

    private fun updateExpandProgress(gameHeight: Float, gameExpandRatio: Float) {
        // While in picture-in-picture the header is hidden, so the collapse animation and its
        // translations are skipped.
        if (activity?.isInPictureInPictureMode == true) return
        // MotionLayout progress runs the opposite way: 0 is expanded and 1 is collapsed.
        motionLayoutBinding.motionLayout.progress = 1f - gameExpandRatio
        motionLayoutBinding.motionLayout.setHeight(getScaleValue(collapsedEventHeight.toFloat(), expandedEventHeight.toFloat(), gameExpandRatio).toInt())
        motionLayoutBinding.viewLeagueEventContent.scale(gameExpandRatio)
        updateShimmerImageSizes(gameExpandRatio)

        // The header is shifted down by up to the collapsed event height as it collapses. It stays
        // at 0 in fullscreen so the player fills the screen.
        val headerTranslationY = getScaleValue(0f, collapsedEventHeight.toFloat(), 1 - gameExpandRatio)
        headerAppBar.translationY = if (eventBinding.playerSwipeDismiss.fullscreenRequested) 0f else headerTranslationY
        pageContainer.translationY = headerTranslationY
        // Bottom padding equal to the game height keeps the last page content reachable above the
        // overlaid game header.
        pageContainer.setPaddingBottom(gameHeight.toInt())
        // Linear blend between the expanded and collapsed diamond heights, following the same
        // ratio as the rest of the header.
        val baseballDiamondsContainerHeight = (
            resDimen(R.dimen.baseball_diamonds_container_height_expanded) * gameExpandRatio +
                resDimen(R.dimen.baseball_diamonds_container_height_collapsed) * (1 - gameExpandRatio)
            ).toInt()
        motionLayoutBinding.viewLeagueEventContent.baseballDiamondsContainer.updateHeight(baseballDiamondsContainerHeight)
    }

    private fun updateShimmerImageSizes(expandRatio: Float) {
        // Logo placeholder sizes follow the same ratio as the real team logos, so the shimmer
        // matches the loaded layout.
        val imageSize = getScaleValue(collapsedLogoSize.toFloat(), expandedLogoSize.toFloat(), expandRatio).toInt()
        motionLayoutBinding.loading.content.shimmerLeftImage.layoutParams.apply {
            width = imageSize
            height = imageSize
        }.also { ll ->
            motionLayoutBinding.loading.content.shimmerLeftImage.layoutParams = ll
        }
        motionLayoutBinding.loading.content.shimmerRightImage.layoutParams.apply {
            width = imageSize
            height = imageSize
        }.also { ll ->
            motionLayoutBinding.loading.content.shimmerRightImage.layoutParams = ll
        }
    }

    /**
     * Without an analytics context the player is not set up and no listener is attached.
     */
    private fun setupInlinePlayer(binding: FragmentLeagueEventDetailsBinding, savedInstanceState: Bundle?) {
        val context = analyticsContext ?: return
        binding.playerSwipeDismiss.setupPlayer(
            viewLifecycleOwner,
            eventBinding.playerPlaceholder,
            context,
            androidLocationService,
            userLocationPermissionRequestLauncher,
            eventViewModelController,
            eventViewModelController.viewModel.inlinePlayer,
        )
        binding.playerSwipeDismiss.listener = object : InlinePlayerView.PlayerListener {
            override fun onSetup() {
                (activity as? BaseActivity)?.stopAudioPlayback()
            }

            override fun onMultiplexTapped() {
                eventViewModelController.onMultiplexTapped()
            }

            override fun onError(message: String) {
                activity?.let {
                    DialogUtils.showDialog(
                        activity = it,
                        title = KWord[KWordTranslation.GENERIC_ERROR_TITLE_PLAYBACK],
                        message = message,
                    )
                }
            }

            // Fullscreen hides every surrounding view, locks the coordinator and makes the
            // placeholder and app bar fill the screen. Leaving fullscreen restores the inline
            // height and wrap_content.
            override fun onFullScreen(fullscreen: Boolean) {
                customToolbar.isGone = fullscreen
                binding.contentTabLayout.isForceHidden = fullscreen
                binding.pageContainer.isGone = fullscreen
                binding.videoHeader.isGone = fullscreen
                motionLayoutBinding.root.isGone = fullscreen
                binding.eventSpace.isGone = fullscreen
                binding.coordinator.isLocked = fullscreen
                binding.breakingNews.setDisabled(fullscreen)

                val playerLayoutParams = if (fullscreen) {
                    AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.MATCH_PARENT)
                } else {
                    AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, binding.playerSwipeDismiss.inlinePlayerHeight)
                }.apply {
                    // NO_SCROLL keeps the player pinned while the app bar scrolls the header away.
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
                binding.playerPlaceholder.layoutParams = playerLayoutParams

                binding.headerAppBar.layoutParams = if (fullscreen) {
                    CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
                } else {
                    CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        // The fullscreen request is restored from saved state here and applied later in onResume.
        binding.playerSwipeDismiss.fullscreenRequested =
            savedInstanceState?.getBoolean("FULL_SCREEN_REQUESTED_KEY", false) ?: false
    }

    /**
     * The dimensions are read before super because the base setup may already trigger expand
     * updates that use them.
     */
    override fun onCreateInner(savedInstanceState: Bundle?) {
        collapsedEventHeight = resources.getDimensionPixelSize(R.dimen.league_event_height_collapsed)
        expandedEventHeight = resources.getDimensionPixelSize(R.dimen.league_event_height_expanded)
        collapsedLogoSize = resources.getDimensionPixelSize(R.dimen.league_event_team_logo_collapsed)
        expandedLogoSize = resources.getDimensionPixelSize(R.dimen.league_event_team_logo_expanded)
        super.onCreateInner(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        registerVideoHeaderLayoutListener()
        // Reapplies the stored fullscreen request every time the screen becomes visible, including
        // after rotation.
        eventBinding.playerSwipeDismiss.requestFullScreen(eventBinding.playerSwipeDismiss.fullscreenRequested)
        activity?.apply {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setLightNavigationBar(resBool(R.bool.is_light_nav_bar))
        }
    }

    override fun onPause() {
        unregisterVideoHeaderLayoutListener()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resets orientation to the activity default, in case fullscreen playback changed it.
        requireActivity().requestedOrientation = requireBaseActivity().getLayoutOrientation()
        super.onPause()
    }

    override fun onDestroyView() {
        (activity as? PipFragmentSupport)?.unregisterPipFragment(this)
        // The listener is removed before the binding goes away, because it dereferences
        // eventBinding on each offset change.
        offsetChangedListener?.let {
            headerAppBar.removeOnOffsetChangedListener(offsetChangedListener)
        }
        offsetChangedListener = null
        binding?.playerSwipeDismiss?.listener = null
        backPressedCallback = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The same key is read back in setupInlinePlayer, so the two must stay identical.
        super.onSaveInstanceState(outState)
        outState.putBoolean("FULL_SCREEN_REQUESTED_KEY", binding?.playerSwipeDismiss?.fullscreenRequested ?: false)
    }

    override fun unbindBinding() {
        super.unbindBinding()
        eventBinding.unbind()
        motionBinding?.unbind()
        binding = null
        motionBinding = null
    }

    /**
     * Once pages arrive, the error view is detached from its parent for good. Later errors cannot
     * show it again.
     */
    override fun onPagesReceived() {
        eventBinding.rootError.root.let { errorView ->
            (errorView.parent as? ViewGroup)?.removeView(errorView)
        }
    }

    /**
     * When the error label is hidden, the minimum height is dropped so the container can shrink
     * during collapse.
     */
    private fun updateEventContainerHeight(value: Boolean) {
        motionLayoutBinding.eventContainer.setMinHeight(if (value) 0 else resDimen(R.dimen.league_event_height_expanded))
    }

    /**
     * Visible baseball diamonds need a separate transition with its own collapsed layout.
     */
    private fun updateMotionTransition(value: Boolean) {
        motionLayoutBinding.motionLayout.setTransition(if (value) R.id.expanded_to_collapsed else R.id.expanded_to_collapsed_diamonds)
    }

    private fun updateVideoHeaderSeparator(value: Boolean) {
        eventBinding.videoHeaderSeparator.isVisible = !value
    }

    override fun goToSystemNotificationsSettings() {
        activity?.navigateToApplicationDetailsSettings("notification_settings")
    }

    override fun goToAppSettings() {
        NavigationUtils.navigateToSettings(requireActivity(), analyticsContext)
    }

    override fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String>) {
        eventViewModelController.setPages(pages, defaultPageForStatus)
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        NavigationUtils.launchImmersivIO(navigationData, requireBaseActivity())
    }

    override fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData) {
        eventBinding.playerSwipeDismiss.requestFullScreen(false)
        NavigationUtils.navigateToMultiplex(
            activity = requireActivity(),
            coroutineScope = lifecycleScope,
            multiplexNavigationData = multiplexNavigationData,
        )
    }

    override fun navigateToTeamDetails(teamIdentifier: TeamIdentifier) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, teamIdentifier)
    }

    override val classTag: String = "LeagueEventDetailsFragment"
    override val tabSeparator: View? get() = null
    override val breakingNews: BreakingNewsView get() = eventBinding.breakingNews
    override val contentTabLayout: DynamicTabTabLayout get() = eventBinding.contentTabLayout
    override val customToolbar: ViewGroup get() = eventBinding.toolbarInclude.toolbar
    override val toolbarLogo: ImageView get() = eventBinding.toolbarInclude.toolbarLogo
    override val toolbarTitle: TextView get() = eventBinding.toolbarInclude.toolbarTitle
    override val pagesWithDefaultPage: Publisher<PagesWithDefaultPage> get() = eventViewModelController.pagesWithDefaultPage
    @Suppress("UNCHECKED_CAST")
    override val viewModelController: BaseSharedViewModelController<BaseNavigationDelegate>?
        get() = lazyViewModelController.value as BaseSharedViewModelController<BaseNavigationDelegate>
    override val observeWithDistinctUntilChanged: Boolean = true
    override val headerAppBar: AppBarLayout get() = eventBinding.headerAppBar
    override val pageContainer: ViewGroup get() = eventBinding.pageContainer
    override val toolbar: Toolbar? = null
    override fun getLatestUserLocation() {
        if (isAdded) {
            androidLocationService.getUserCurrentLocationResult { result ->
                (viewModelController as? AutoPlayViewModelController<*, *>)?.userLocationRequestResult?.value = result
            }
        }
    }

    override fun navigateToHighlightsPage() {
        // The header is collapsed so the highlights page is in view after the switch.
        headerAppBar.setExpanded(false, true)
        navigateToPageOfType("Highlights")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding ?: return

        // Reads the activity's current orientation so the back callback tracks rotation. It stays
        // null on tablets.
        backPressedCallback?.isEnabled = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        updateInlinePlayerSizes()
        eventBinding.playerSwipeDismiss.onConfigurationChanged()
    }

    override fun enterPictureInPicture(activity: Activity) {
        // Only an explicit false stops picture-in-picture. A missing player still continues, and
        // then the binding check decides.
        if (inlinePlayer?.canEnterPictureInPicture() == false) return
        binding ?: return
        eventBinding.playerSwipeDismiss.requestFullScreenForPip(true)
        val params = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setSourceRectHint(Rect().apply {
                eventBinding.playerSwipeDismiss.getGlobalVisibleRect(this)
            })
            .build()
        activity.enterPictureInPictureMode(params)
    }

    override fun launchPictureInPicture(): Boolean {
        val player = inlinePlayer ?: return false
        return launchPictureInPicture(
            fragment = this,
            playerViewModel = leagueEventViewModel.inlinePlayer,
            inlinePlayer = player,
            playerContainerView = eventBinding.playerPlaceholder,
            containerParent = eventBinding.headerAppBar,
        )
    }

    /**
     * While in picture-in-picture the offset listener is detached and the header is reset to 0, so
     * the collapse logic cannot move the player out of the small window.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        binding ?: return
        eventBinding.playerSwipeDismiss.requestFullScreenForPip(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            eventBinding.headerAppBar.removeOnOffsetChangedListener(offsetChangedListener)
            eventBinding.headerAppBar.translationY = 0f
        } else {
            eventBinding.headerAppBar.addOnOffsetChangedListener(offsetChangedListener)
        }
    }

    companion object {
        fun getArgs(
            sportIdentifier: SportIdentifier,
            eventId: String,
            parentAnalyticsContext: AnalyticsContext?,
            pages: List<Page>,
            targetPageTitle: String?,
            eventTemplateId: EventTemplates = EventTemplates.GENERIC,
            defaultPageForStatus: Map<EventStatus, String> = EnumMap(EventStatus::class.java),
            homeCompetitorId: Int? = null,
            awayCompetitorId: Int? = null,
        ): Bundle {
            val args = BaseTeamDetailsFragment.getArgs(
                parentAnalyticsContext = parentAnalyticsContext,
                pages = pages,
                sportIdentifier = sportIdentifier,
                targetPageTitle = targetPageTitle,
                eventId = eventId,
                defaultPageForStatus = defaultPageForStatus,
            )
            // The league identifier falls back to empty text when no league is configured for the
            // sport.
            args.extraSerializedData(
                JsonParserFactory.navigation.encodeToString(
                    LeagueEventDetailsNavigationData.serializer(),
                    LeagueEventDetailsNavigationData(
                        leagueDatacrunchId = App.instance.serviceLocator.configurationUseCase.getLeague(sportIdentifier)?.datacrunchId.orEmpty(),
                        eventId = eventId,
                        eventTemplate = eventTemplateId,
                        homeCompetitorId = homeCompetitorId,
                        awayCompetitorId = awayCompetitorId,
                    )
                )
            )
            return args
        }
    }

    class PlayerNotLoggedInException(message: String?) : Exception(message)
}
