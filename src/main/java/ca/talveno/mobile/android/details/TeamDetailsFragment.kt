package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout

import ca.talveno.mobile.android.ads.tryShowInterstitialAd
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.FragmentTeamDetailsBinding
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.main.fragment.AnimatedNavBarFragment
import ca.talveno.mobile.android.notifications.BreakingNewsView

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModelController
import com.google.android.material.appbar.AppBarLayout

class TeamDetailsFragment : AnimatedNavBarFragment() {

    override val classTag = "TeamDetailsFragment"

    /**
     * Held only between inflateBinding and unbindBinding so the fragment does not keep views alive
     * after its view is destroyed.
     */
    private var binding: FragmentTeamDetailsBinding? = null
    /**
     * Throws if read before inflateBinding or after unbindBinding; every view override below goes
     * through it, so they are only valid while the view exists.
     */
    private val requiredBinding: FragmentTeamDetailsBinding
        get() = binding!!

    override val breakingNews: BreakingNewsView
        get() = requiredBinding.breakingNews
    override val contentTabLayout: DynamicTabTabLayout
        get() = requiredBinding.contentTabLayout
    override val customToolbar: ViewGroup
        get() = requiredBinding.toolbarInclude.toolbar
    override val hideOptionMenuItems = true
    override val includeCastButton: Boolean
        get() = false
    override val pageContainer: ViewGroup
        get() = requiredBinding.pageContainer
    override val pageHeader: View
        get() = requiredBinding.teamDetailsHeader.root
    override var tabSeparator: View? = null
    override var toolbar: Toolbar? = null
    override val toolbarLogo: ImageView
        get() = requiredBinding.toolbarInclude.toolbarLogo
    override val toolbarTitle: TextView
        get() = requiredBinding.toolbarInclude.toolbarTitle
    override val toolbarTitleContainer: MotionLayout
        get() = requiredBinding.toolbarInclude.toolbarTitleContainer
    override val headerAppBar: AppBarLayout
        get() = requiredBinding.headerAppBar
    /**
     * Lazy so the controller is looked up on first use rather than at construction; typed as the
     * shared base so it can satisfy the parent's override.
     */
    override val viewModelController: BaseSharedViewModelController<BaseNavigationDelegate>? by lazy {
        getViewModelController(TeamDetailsViewModelController::class)
    }

    /**
     * Unchecked cast: fails if the lazy lookup ever yields a different controller type or null.
     */
    private fun getTeamDetailsViewModelController() = viewModelController as TeamDetailsViewModelController

    private fun getTeamDetailsViewModel(): TeamDetailsViewModel = getTeamDetailsViewModelController().viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamDetailsBinding.inflate(inflater, container, false).also {
            // Variables are bound right after inflation, so the view model must already be
            // obtainable here.
            it.setVariables(getTeamDetailsViewModel(), viewLifecycleOwner)
        }
        return requireNotNull(binding).root
    }

    override fun unbindBinding() {
        super.unbindBinding()
        // The parent teardown runs first, while requiredBinding is still non-null; clearing
        // binding before it would make the parent's view getters throw.
        requiredBinding.unbind()
        binding = null
    }

    override fun onCreateInner(savedInstanceState: Bundle?) {
        super.onCreateInner(savedInstanceState)

        // Receives savedInstanceState so the ad decision can tell a fresh creation from a
        // recreation; a missing teamOrLeague passes null ad info.
        tryShowInterstitialAd(savedInstanceState, teamOrLeague?.adInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the views set up by the parent exist before the navigation bar is
        // bound.
        bindNavigationBar(getTeamDetailsViewModel().navigationBarViewModel)
        (activity as? MainActivity)?.enableOnBackPressedCallback()
    }

    companion object {
        fun getArgs(parentAnalyticsContext: AnalyticsContext?, pages: List<Page>, teamIdentifier: TeamIdentifier, targetPageTitle: String?, title: String? = null): Bundle {
            // Builds on the base arguments and adds serialized navigation data, so both sets
            // travel in one Bundle.
            return BaseTeamDetailsFragment.getArgs(parentAnalyticsContext, pages, teamIdentifier, targetPageTitle, title).apply {
                // Identifiers come from the same teamIdentifier as the base arguments, keeping the
                // two consistent.
                extraSerializedData(
                    JsonParserFactory.navigation.encodeToString(
                        TeamDetailsNavigationData.serializer(),
                        TeamDetailsNavigationData(teamIdentifier.competitorId, teamIdentifier.leagueDatacrunchId, teamIdentifier.id)
                    )
                )
            }
        }
    }
}
