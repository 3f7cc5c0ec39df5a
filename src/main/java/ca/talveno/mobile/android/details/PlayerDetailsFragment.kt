package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import ca.talveno.mobile.android.ads.tryShowInterstitialAd
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.getNewRelicInteractionName
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.FragmentPlayerDetailsBinding
import ca.talveno.mobile.android.main.fragment.AnimatedNavBarFragment
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.notifications.BreakingNewsView
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationDelegate
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModelController
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.NewRelic

class PlayerDetailsFragment : AnimatedNavBarFragment(), PlayerDetailsNavigationDelegate {
    override val hideOptionMenuItems: Boolean = true
    override val includeCastButton: Boolean = false
    override val viewModelController: BaseSharedViewModelController<BaseNavigationDelegate>? by lazy {
        getViewModelController(PlayerDetailsViewModelController::class) as BaseViewModelController<BaseNavigationDelegate, *>
    }

    private var _binding: FragmentPlayerDetailsBinding? = null

    private val binding: FragmentPlayerDetailsBinding
        get() = _binding!!

    // Lets attached page fragments navigate between this fragment's tabs
    private val childFragmentAttachListener =
        FragmentOnAttachListener { _: FragmentManager, fragment: Fragment ->
            (fragment as? BaseViewModelPageFragment<*, *, *>)?.apply {
                tabNavigationListener = this@PlayerDetailsFragment
            }
        }

    private var league: TeamEntity.League? = null

    private lateinit var player: PlayerIdentifier

    private var team: TeamEntity.Team? = null

    /**
     * This getter requires player, so it throws if read before onCreateInner assigns it.
     */
    override val analyticsContext: AnalyticsContext
        get () = AnalyticsContext.SectionContext.PlayerSectionContext(parentAnalyticsContext, player.playerSeoId)

    override val breakingNews: BreakingNewsView
        get() = binding.breakingNews

    override val classTag: String = "PlayerDetailsFragment"

    override val contentTabLayout: DynamicTabTabLayout
        get() = binding.contentTabLayout

    override val customToolbar: ViewGroup
        get() = binding.toolbarInclude.toolbar

    override val headerAppBar: AppBarLayout
        get() = binding.headerAppBar

    override val pageContainer: ViewGroup
        get() = binding.pageContainer

    override val pageHeader: View
        get() = binding.playerHeader.root

    /**
     * Null when the player has no team in the current configuration.
     */
    override val sectionAdTag: String?
        get() = team?.adInfo?.tag

    override val tabSeparator: View? = null

    override val toolbar: Toolbar? = null

    override val toolbarLogo: ImageView
        get() = binding.toolbarInclude.toolbarLogo

    override val toolbarTitle: TextView
        get() = binding.toolbarInclude.toolbarTitle

    override val toolbarTitleContainer: MotionLayout
        get() = binding.toolbarInclude.toolbarTitleContainer

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPlayerDetailsBinding.inflate(inflater, container, false).also {
            // The binding is stored before setVariables runs, so the overridden view getters can
            // be used once inflation returns.
            _binding = it
        }.run {
            // The view model is bound to the view lifecycle owner, not the fragment. Observers
            // then stop when the view is destroyed, while the fragment itself may live on.
            setVariables(playerDetailsViewModel, viewLifecycleOwner)
            root
        }

    override fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData) {
        // Opens a new sport template screen for the target player rather than swapping this
        // fragment's content.
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, navigationData.player)
    }

    override fun navigateToTab(tab: String) {
        // Collapsing the header keeps the selected tab's content in view instead of behind the
        // expanded player header.
        headerAppBar.setExpanded(false, true)
        navigateToPageOfTitle(tab)
    }

    override fun onCreateInner(savedInstanceState: Bundle?) {
        super.onCreateInner(savedInstanceState)
        // The cast assumes this fragment is only opened with a PlayerIdentifier as its sport
        // identifier. Any other identifier type throws ClassCastException. It also must run before
        // analyticsContext is read, because player is lateinit.
        player = sportIdentifier as PlayerIdentifier
        league = serviceLocator.configurationUseCase.getLeague(player)
        // A player with no competitor ID, or an ID not found in the current configuration, leaves
        // team null.
        team = player.competitorId?.let { serviceLocator.configurationUseCase.currentConfiguration?.getTeamByCompetitorId(it) }
        setHasOptionsMenu(true)
        NewRelic.setInteractionName(getNewRelicInteractionName(PlayerDetailsFragment::class.java))
        // The team's ad info takes priority. When there is no competitor ID or no team matches it,
        // the league's ad info is used instead. Both may be null.
        val adInfoSection = team?.adInfo ?: league?.adInfo
        // savedInstanceState is passed along so the interstitial can tell a recreated fragment
        // from a fresh open.
        tryShowInterstitialAd(savedInstanceState, adInfoSection)
        // The listener is registered in onCreate and removed in onDestroy, so it matches the
        // fragment's lifetime, not the view's. Page fragments re-attached after a view rebuild
        // still get the tab navigation listener.
        childFragmentManager.addFragmentOnAttachListener(childFragmentAttachListener)
    }

    override fun onDestroy() {
        childFragmentManager.removeFragmentOnAttachListener(childFragmentAttachListener)
        super.onDestroy()
    }

    override fun unbindBinding() {
        super.unbindBinding()
        // Unbind first, then clear the field. binding throws once _binding is null, so none of the
        // view getters may be used after this point.
        binding.unbind()
        _binding = null
    }

    private val playerDetailsViewModel: PlayerDetailsViewModel
        get() = playerDetailsViewModelController.viewModel

    private val playerDetailsViewModelController: PlayerDetailsViewModelController
        get() = viewModelController as PlayerDetailsViewModelController


    companion object {
        /**
         * Builds the arguments for this fragment, adding the player's navigation data
         * when the player is known to the current configuration.
         */
        fun getArgs(parentAnalyticsContext: AnalyticsContext?, pages: List<Page>, playerIdentifier: PlayerIdentifier, targetPageTitle: String?, title: String? = null): Bundle = Bundle().apply {
            TabbingSectionFragment.args(
                parentAnalyticsContext,
                pages,
                targetPageTitle = targetPageTitle,
                title = title,
                sportIdentifier = playerIdentifier
            ).invoke(this)
            // Navigation data is attached only when the configuration knows this player. Otherwise
            // the bundle carries just the tabbing arguments.
            App.instance.serviceLocator.configurationUseCase.getPlayer(playerIdentifier)?.let {
                extraSerializedData(
                    JsonParserFactory.navigation.encodeToString(
                        PlayerDetailsNavigationData.serializer(),
                        PlayerDetailsNavigationData(
                            player = it
                        )
                    )
                )
            }
        }
    }
}
