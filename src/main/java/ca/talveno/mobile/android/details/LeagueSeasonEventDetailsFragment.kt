package ca.talveno.mobile.android.details

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.ads.tryShowInterstitialAd
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.DialogUtils
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.PictureInPictureAware
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setLightNavigationBar
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.CarouselLinearLayoutManager
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.FragmentSeasonEventDetailsBinding
import ca.talveno.mobile.android.databinding.ViewScheduleRacingFutureBinding
import ca.talveno.mobile.android.databinding.ViewScheduleRacingMainBinding
import ca.talveno.mobile.android.databinding.ViewScheduleRacingPastBinding
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.main.activity.PipFragmentSupport
import ca.talveno.mobile.android.main.fragment.AnimatedNavBarFragment
import ca.talveno.mobile.android.notifications.BreakingNewsView
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PagesWithDefaultPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.common.TabNavigationListener
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueScheduleEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationData
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelController
import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModel
import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModel
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.google.android.material.appbar.AppBarLayout
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import org.reactivestreams.Publisher
import java.util.EnumMap
import androidx.databinding.ViewDataBinding

private const val FULL_SCREEN_REQUESTED_KEY = "FULL_SCREEN_REQUESTED_KEY"

class LeagueSeasonEventDetailsFragment : AnimatedNavBarFragment(), TabNavigationListener, LeagueSeasonDetailsNavigationDelegate, PictureInPictureAware {

    companion object {

        fun getArgs(
            sportIdentifier: SportIdentifier,
            eventId: String?,
            parentAnalyticsContext: AnalyticsContext?,
            pages: List<Page>,
            targetPageTitle: String?,
            defaultPageForStatus: MutableMap<EventStatus, String?> = EnumMap(EventStatus::class.java)
        ): Bundle {

            val motorSportArgs =
                BaseTeamDetailsFragment.getArgs(
                    parentAnalyticsContext, pages, sportIdentifier, targetPageTitle,
                    eventId = eventId,
                    defaultPageForStatus = defaultPageForStatus.entries.mapNotNull { (status, page) -> page?.let { status to it } }.toMap()
                )

            // Without a configured league the bundle holds only the base team details arguments
            // and no serialized league season navigation data.
            val league = App.instance.serviceLocator.configurationUseCase.getLeague(sportIdentifier) ?: return motorSportArgs
            motorSportArgs.extraSerializedData(
                JsonParserFactory.navigation.encodeToString(
                    LeagueSeasonDetailsNavigationData.serializer(),
                    LeagueSeasonDetailsNavigationData(
                        league.sportType,
                        league.datacrunchId,
                        eventId,
                        league.cmsIdentifiers?.scoreboardQuery,
                    )
                )
            )
            return motorSportArgs
        }
    }

    private var _binding: FragmentSeasonEventDetailsBinding? = null
    override val contentTabLayout: DynamicTabTabLayout
        get() = binding.contentTabLayout

    override val toolbar: Toolbar? = null

    override val tabSeparator: View? = null

    override val headerAppBar: AppBarLayout
        get() = binding.headerAppBar

    override val customToolbar: ViewGroup
        get() = binding.toolbarInclude.toolbar
    override val toolbarTitleContainer: MotionLayout
        get() = binding.toolbarInclude.toolbarTitleContainer
    override val toolbarTitle: TextView
        get() = binding.toolbarInclude.toolbarTitle
    override val toolbarLogo: ImageView
        get() = binding.toolbarInclude.toolbarLogo
    override val pageContainer: ViewGroup
        get() = binding.pageContainer
    override val breakingNews: BreakingNewsView
        get() = binding.breakingNews

    private var backPressedCallback: OnBackPressedCallback? = null

    private fun setupBackPressedCallback() {
        // On tablets no callback is registered, so the back press is never intercepted to leave
        // full screen.
        if (AppSettings.isTablet(requireContext())) return

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
        // the field is only cleared in onDestroyView.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            binding.playerSwipeDismiss.requestFullScreen(false)
        }

        // Back only exits full screen while in landscape; in portrait the callback stays disabled
        // and back behaves normally. The flag is refreshed in onConfigurationChanged.
        backPressedCallback?.isEnabled = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Every child page fragment attached to this fragment gets this fragment as its tab navigation
     * listener, so navigateToTab can be reached from inside a page.
     */
    private val fragmentAttachListener = FragmentOnAttachListener { _, fragment ->
        (fragment as? BaseViewModelPageFragment<*, *, *>)?.tabNavigationListener = this@LeagueSeasonEventDetailsFragment
    }

    override fun onCreateInner(savedInstanceState: Bundle?) {
        super.onCreateInner(savedInstanceState)
        childFragmentManager.addFragmentOnAttachListener(fragmentAttachListener)
        val adInfo = teamOrLeague?.adInfo
        tryShowInterstitialAd(savedInstanceState, adInfo)
    }

    override fun onDestroy() {
        // Removed in onDestroy to mirror the registration in onCreateInner, since the child
        // fragment manager outlives the view.
        childFragmentManager.removeFragmentOnAttachListener(fragmentAttachListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        (activity as? PipFragmentSupport)?.unregisterPipFragment(this)
        backPressedCallback = null
        super.onDestroyView()
    }

    private fun updateUserLocation(it: UserLocationRequestResult) {
        val vc = viewModelController as? AutoPlayViewModelController<*, *>
        vc?.userLocationRequestResult?.value = it
    }

    private val inlinePlayer
    get() = _binding?.playerSwipeDismiss?.inlinePlayer

    override fun launchPictureInPicture(): Boolean {
        val player = inlinePlayer
        // Returns false when the view or player is gone, so picture-in-picture is not started.
        return if (player == null) false
        else {
            val header = seasonViewModel.header
            val inlineData = header.inlinePlayer

            launchPictureInPicture(this, inlineData, player, binding.playerSwipeDismiss, binding.headerAppBar)
        }
    }

    override fun getLatestUserLocation() {
        // A location request is only made while the fragment is attached, because the location
        // service needs the fragment's context.
        if (isAdded) {
            androidLocationService.getUserCurrentLocationResult { updateUserLocation(it) }
        }
    }

    override val pagesWithDefaultPage: Publisher<PagesWithDefaultPage>
        get() = leagueViewModelController.pagesWithDefaultPage

    override fun setPages(pages: List<Page>, defaultPageForStatus: Map<EventStatus, String>) {
        leagueViewModelController.setPages(pages, defaultPageForStatus)
    }

    override fun onPagesReceived() {
        // The error view is detached from its parent once pages arrive, so it no longer covers the
        // content; if it is already detached, nothing happens.
        binding.rootError.root.parent.let {
            if (it is ViewGroup) {
                it.removeView(binding.rootError.root)
            }
        }
    }

    /**
     * The controller is created lazily on first access, which lets seasonViewModel be read during
     * inflateBinding.
     */
    override val viewModelController: BaseSharedViewModelController<BaseNavigationDelegate>?
        get() = viewModelControllerLazy.value as BaseSharedViewModelController<BaseNavigationDelegate>

    override val pageHeader: View
        get() = binding.carouselItems
    private val seasonViewModel: LeagueSeasonDetailsViewModel
        get() = leagueViewModelController.viewModel
    override val observeWithDistinctUntilChanged: Boolean = true
    private val leagueViewModelController: LeagueSeasonDetailsViewModelController
        get() = viewModelController as LeagueSeasonDetailsViewModelController

    private fun setupCarousel(binding: FragmentSeasonEventDetailsBinding) {
        val adapter = viewModelAdapter(
            viewLifecycleOwner,
            layoutMapper = { getLayoutForEvent(it) },
            onBindViewHolder = { holder, position -> holder.bindScheduleItem(this, position) }
        )
        binding.carouselItems.adapter = adapter

        val layoutManager = CarouselLinearLayoutManager(requireContext(), false)
        binding.carouselItems.layoutManager = layoutManager

        // An index of -1 means no event is selected and is filtered out, so neither the first
        // delayed scroll nor later scrolls ever target a missing tile.
        val selectedIndexFlow = seasonViewModel.header.selectedEventIndex.filter { isValidSelectedIndex(it) }
        // The first valid index is scrolled to after a fixed 500 ms delay, giving the carousel
        // time to lay out its first tiles; later indices go through the layout-ready path below.
        selectedIndexFlow.observeFirst(viewLifecycleOwner) { scrollToSelectedTileDelayed(binding, it) }
        // Every valid index, the first one included, is also scrolled to once the layout manager
        // reports a completed layout, so the first selection can be scrolled twice.
        selectedIndexFlow.observe(viewLifecycleOwner) { scrollWhenLayoutReady(layoutManager, binding, it) }
    }

    private fun scrollWhenLayoutReady(
        layoutManager: CarouselLinearLayoutManager,
        binding: FragmentSeasonEventDetailsBinding,
        it: Int
    ) {
        layoutManager.postIfLayoutIncomplete(binding.carouselItems) {
            scrollToTile(binding, it)
        }
    }

    private fun scrollToSelectedTileDelayed(
        binding: FragmentSeasonEventDetailsBinding,
        it: Int
    ) {
        handler.postDelayed({ scrollToTile(binding, it) }, 500L)
    }

    private fun scrollToTile(
        binding: FragmentSeasonEventDetailsBinding,
        it: Int
    ) {
        binding.carouselItems.scrollToTile(it)
    }

    private fun isValidSelectedIndex(it: Int) = it != -1

    private fun ViewModelAdapter<LeagueScheduleEventViewModel>.ViewHolder<out ViewDataBinding>.bindScheduleItem(adapter: BellViewModelAdapter<LeagueScheduleEventViewModel>, it: Int) {
        // Set once the first selection state has been applied to the item
        var hasBeenSelected = false
        // Each item is bound with its own flag, so only the first selection state applied to a
        // tile is reported as not yet selected to scaleItem.
        when (val vm = adapter.currentList[it] as LeagueScheduleEventViewModel) {
            is ScheduleMainEventViewModel -> {
                vm.isSelected.observe(this) { isSelected ->
                    val scheduleBinding = binding as ViewScheduleRacingMainBinding
                    scheduleBinding.container.scaleItem(isSelected, hasBeenSelected)
                    hasBeenSelected = true
                }
            }
            is SchedulePastEventViewModel -> {
                vm.isSelected.observe(this) { isSelected ->
                    val scheduleBinding = binding as ViewScheduleRacingPastBinding
                    scheduleBinding.container.scaleItem(isSelected, hasBeenSelected)
                    hasBeenSelected = true
                }
            }
            is ScheduleFutureEventViewModel -> {
                vm.isSelected.observe(this) { isSelected ->
                    val scheduleBinding = binding as ViewScheduleRacingFutureBinding
                    scheduleBinding.container.scaleItem(isSelected, hasBeenSelected)
                    hasBeenSelected = true
                }
            }
        }
    }

    /**
     * The layout must match the binding cast in bindScheduleItem for the same view model type; any
     * other LeagueScheduleEventViewModel subtype fails here with IllegalArgumentException.
     */
    @LayoutRes
    private fun getLayoutForEvent(it: LeagueScheduleEventViewModel) = when (it) {
        is ScheduleFutureEventViewModel -> R.layout.view_schedule_racing_future
        is ScheduleMainEventViewModel -> R.layout.view_schedule_racing_main
        is SchedulePastEventViewModel -> R.layout.view_schedule_racing_past
        else -> throw IllegalArgumentException("Unsupported racing event")
    }

    private val viewModelControllerLazy = lazy { this.createViewModelController() }
    private val handler = Handler(Looper.getMainLooper())

    private fun setupPlayer(
        binding: FragmentSeasonEventDetailsBinding,
        savedInstanceState: Bundle?
    ) {
        // Read before any full screen switch so that leaving full screen restores the player
        // container to this inline height.
        val inlinePlayerHeight = binding.playerSwipeDismiss.inlinePlayerHeight
        with(binding.playerSwipeDismiss) {
            binding.playerSwipeDismiss.setupPlayer(
                viewLifecycleOwner,
                this@LeagueSeasonEventDetailsFragment.binding.playerContainer,
                requireAnalyticsContext(),
                androidLocationService,
                userLocationPermissionRequestLauncher,
                leagueViewModelController,
                leagueViewModelController.viewModel.header.inlinePlayer
            )
            setListener(object : InlinePlayerView.PlayerListener {
                override fun onSetup() {
                    (activity as? BaseActivity)?.stopAudioPlayback()
                }

                override fun onFullScreen(fullscreen: Boolean) {
                    customToolbar.visibility =
                        if (fullscreen) View.GONE
                        else View.VISIBLE

                    binding.videoHeader.visibility = if (fullscreen) View.GONE else View.VISIBLE
                    binding.contentTabLayout.isForceHidden = fullscreen
                    binding.pageContainer.visibility = if (fullscreen) View.GONE else View.VISIBLE
                    binding.coordinator.isLocked = fullscreen
                    binding.breakingNews.setDisabled(fullscreen)

                    // Scroll flags are cleared in both states, so the app bar never scrolls the
                    // player away.
                    binding.playerContainer.layoutParams = AppBarLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else inlinePlayerHeight
                    ).apply {
                        scrollFlags = 0
                    }
                    // In full screen the app bar fills the coordinator; otherwise it wraps its
                    // content again.
                    headerAppBar.layoutParams =
                        if (fullscreen)
                            CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        else
                            CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                }

                override fun onError(message: String) {
                     // If the fragment is no longer attached to an activity, the error is dropped
                     // and no dialog is shown.
                     DialogUtils.showDialog(
                         activity ?: return,
                         KWord.get(KWordTranslation.GENERIC_ERROR_TITLE_PLAYBACK),
                         message
                     )
                }

                override fun onMultiplexTapped() {
                    leagueViewModelController.onMultiplexTapped()
                }
            })
            // Restores the full screen request saved in onSaveInstanceState; it is applied in
            // onResume, not here.
            fullscreenRequested = savedInstanceState?.getBoolean(FULL_SCREEN_REQUESTED_KEY, false) ?: false
        }

        binding.playerContainer.setHeight(inlinePlayerHeight)
        this.binding.playerThumbnail.playerViewThumbnail.setHeight(inlinePlayerHeight)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is set before setupCarousel and setupPlayer run, because both reach the binding
        // through the non-null accessor.
        return FragmentSeasonEventDetailsBinding.inflate(inflater, container, false).run {
            _binding = this
            setVariables(seasonViewModel, viewLifecycleOwner)
            setupCarousel(this)
            setupPlayer(this, savedInstanceState)
            root
        }
    }

    override fun navigateToTab(tab: String) {
        // Expands the header with animation so the selected tab's page is shown under a fully
        // visible header.
        headerAppBar.setExpanded(true, true)
        navigateToPageOfTitle(tab)
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        NavigationUtils.launchImmersivIO(navigationData, requireBaseActivity())
    }

    override fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData) {
        // Leaves full screen before opening the multiplex view.
        binding.playerSwipeDismiss.requestFullScreen(false)
        NavigationUtils.navigateToMultiplex(requireActivity(), lifecycleScope, multiplexNavigationData)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        _binding?.let {
            it.playerSwipeDismiss.requestFullScreenForPip(isInPictureInPictureMode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored full screen request each time the fragment resumes, including after
        // recreation.
        binding.playerSwipeDismiss.requestFullScreen(binding.playerSwipeDismiss.fullscreenRequested)
        activity?.let {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.setLightNavigationBar(resBool(R.bool.is_light_nav_bar))
        }
    }

    override fun onPause() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Puts back the activity's own orientation, since the player may have changed the
        // requested orientation while in the foreground.
        requireActivity().requestedOrientation = requireBaseActivity().getLayoutOrientation()
        // Drops every pending callback on this handler, including the 500 ms first-selection
        // scroll, so it cannot run after the fragment leaves the foreground and touch a binding
        // that may be gone.
        handler.removeCallbacksAndMessages(null) // Cancel pending scrollToTile calls
        super.onPause()
    }

    private fun createViewModelController(): BaseViewModelController<BaseNavigationDelegate, *> {
        return this.getViewModelController(LeagueSeasonDetailsViewModelController::class)
            as BaseViewModelController<BaseNavigationDelegate, *>
    }

    /**
     * Throws when read before inflateBinding or after unbindBinding; callbacks that may run
     * outside that window use _binding instead.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PipFragmentSupport)?.registerPipFragment(this)
        (activity as? MainActivity)?.enableOnBackPressedCallback()
        setupBackPressedCallback()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        _binding?.let { binding ->
            backPressedCallback?.isEnabled = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            binding.playerSwipeDismiss.onConfigurationChanged()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no binding the request is saved as false.
        val isFullScreenRequested = _binding?.playerSwipeDismiss?.fullscreenRequested ?: false
        outState.putBoolean(FULL_SCREEN_REQUESTED_KEY, isFullScreenRequested)
    }

    override fun enterPictureInPicture(activity: Activity) {
        // If no inline player exists, the player check is skipped and entry still goes ahead as
        // long as a binding exists.
        inlinePlayer?.let {
            if (!it.canEnterPictureInPicture()) return
        }
        val binding = _binding ?: return
        // The player is switched to full screen before the source rect is measured, so the hint
        // reflects the full screen view.
        binding.playerSwipeDismiss.requestFullScreenForPip(true)

        // Picture-in-picture always uses a 16:9 window, whatever the stream's real ratio.
        val aspectRatio = Rational(16, 9)
        val visibleRect = Rect().apply { binding.playerSwipeDismiss.getGlobalVisibleRect(this) }
        val params = PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
            .setSourceRectHint(visibleRect)
            .build()
        activity.enterPictureInPictureMode(params)
    }

    override fun unbindBinding() {
        super.unbindBinding()
        // The binding is unbound before being cleared, so accessing binding after this point
        // throws.
        binding.unbind()
        this._binding = null
    }
}
