package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ca.talveno.mobile.android.ads.tryShowInterstitialAd
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.FragmentLeagueDetailsBinding
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.notifications.BreakingNewsView
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueDetailsNavigationData
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModelController
import com.google.android.material.appbar.AppBarLayout

/**
 * Fragment for a league's details page; the tabbed header and toolbar behaviour come from
 * BaseTeamDetailsFragment, and this class only supplies the views from its own binding.
 */
class LeagueDetailsFragment : BaseTeamDetailsFragment() {
    companion object {
        fun getArgs(
            parentAnalyticsContext: AnalyticsContext?,
            pages: List<Page>,
            leagueIdentifier: LeagueIdentifier,
            targetPageTitle: String?,
            title: String? = null,
            logo: String? = null,
        ): Bundle {
            // The base bundle carries the shared page arguments; the league-specific navigation
            // data is added on top, so both the team and league screens read the same keys.
            val bundle = BaseTeamDetailsFragment.getArgs(
                parentAnalyticsContext,
                pages,
                leagueIdentifier,
                targetPageTitle,
                title,
                logo,
            )
            // Only the league's datacrunchId is serialized here, as JSON in the navigation format,
            // for the view model controller to decode.
            bundle.extraSerializedData(
                JsonParserFactory.navigation.encodeToString(
                    LeagueDetailsNavigationData.serializer(),
                    LeagueDetailsNavigationData(leagueIdentifier.datacrunchId),
                ),
            )
            return bundle
        }

        fun newInstance(
            parentAnalyticsContext: AnalyticsContext?,
            pages: List<Page>,
            leagueIdentifier: LeagueIdentifier,
            targetPageTitle: String?,
            title: String? = null,
            logo: String? = null,
        ): LeagueDetailsFragment {
            val fragment = LeagueDetailsFragment()
            // Arguments are set before the fragment is attached, so they survive recreation by the
            // framework.
            fragment.arguments = getArgs(
                parentAnalyticsContext,
                pages,
                leagueIdentifier,
                targetPageTitle,
                title,
                logo,
            )
            return fragment
        }
    }

    // region OVERRIDE

    override val classTag: String get() {
        return _classTag
    }

    override val baseViewModelController: BaseSharedViewModelController<*>? get() {
        return viewModelController
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLeagueDetailsBinding.inflate(inflater, container, false)
        // Binding the lifecycle owner lets data-bound observables stop updating once the view is
        // destroyed.
        binding.setVariables(leagueViewModel, viewLifecycleOwner)

        return binding.root
    }

    override fun onCreateInner(savedInstanceState: Bundle?) {
        super.onCreateInner(savedInstanceState)

        // Passing savedInstanceState lets the ad helper tell a fresh creation from a restore;
        // adInfo may be null when teamOrLeague is not set.
        tryShowInterstitialAd(savedInstanceState, teamOrLeague?.adInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base views are already wired before the navigation bar is bound.
        bindNavigationBar(leagueViewModel.navigationBarViewModel)
        // The back-press callback is only enabled when hosted by MainActivity; any other host
        // activity is left untouched.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.enableOnBackPressedCallback()
        }
    }

    override fun unbindBinding() {
        super.unbindBinding()
        // The binding is cleared after super, so base cleanup can still reach the views; any later
        // access through binding throws.
        binding.unbind()
        _binding = null
    }

    override val hideOptionMenuItems: Boolean get() {
        return _hideOptionMenuItems
    }

    override val includeCastButton: Boolean get() {
        return _includeCastButton
    }

    override val headerAppBar: AppBarLayout get() {
        return binding.headerAppBar
    }

    override val breakingNews: BreakingNewsView get() {
        return binding.breakingNews
    }

    override val pageContainer: ViewGroup get() {
        return binding.pageContainer
    }

    override val contentTabLayout: DynamicTabTabLayout get() {
        return binding.contentTabLayout
    }

    /**
     * This layout has no tab separator or standard Toolbar; the custom toolbar below is used
     * instead.
     */
    override val tabSeparator: View? get() {
        return null
    }

    override val toolbar: Toolbar? get() {
        return null
    }

    override val customToolbar: ViewGroup get() {
        return binding.toolbarInclude.toolbar
    }

    override val toolbarLogo: ImageView get() {
        return binding.toolbarInclude.toolbarLogo
    }

    override val toolbarTitle: TextView get() {
        return binding.toolbarInclude.toolbarTitle
    }
    // endregion

    // region PRIVATE

    private var _binding: FragmentLeagueDetailsBinding? = null

    /**
     * Non-null only between inflateBinding and unbindBinding.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, so it is not built until something in the fragment needs it.
     */
    override val viewModelController: BaseSharedViewModelController<BaseNavigationDelegate>? by lazy { createViewModelController() }

    /**
     * The cast assumes the controller is always the one made by createViewModelController; another
     * type would throw ClassCastException.
     */
    private val leagueViewModel: LeagueDetailsViewModel
        get() = (viewModelController as LeagueDetailsViewModelController).viewModel

    private val _classTag = "LeagueDetailsFragment"

    private val _hideOptionMenuItems = true

    private val _includeCastButton = false

    private fun createViewModelController(): LeagueDetailsViewModelController {
        return getViewModelController(LeagueDetailsViewModelController::class)
    }
    // endregion
}
