package ca.talveno.mobile.android.widgets

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.audio.AudioService
import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.FragmentWidgetsBinding
import ca.talveno.mobile.android.widgets.rendering.MultipleWidgetsRenderer
import ca.talveno.mobile.android.widgets.rendering.SingleWidgetRenderer
import ca.talveno.mobile.android.widgets.rendering.WidgetsRenderer
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.WidgetsPage
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationDelegate
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelController
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatGameDetailViewModel
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener.DialogResult
import com.dralanor.coffeeshop.extensions.pxToDp
import com.dralanor.coffeeshop.util.screen.DimenUtils

class WidgetsFragment :
    BaseViewModelPageFragment<WidgetsPage, WidgetsNavigationDelegate, WidgetsViewModel>(),
    WidgetsNavigationDelegate {

    // Builds the controller from the fragment arguments, falling back to the page data
    private val viewModelControllerLazy =
        lazy {
            // Arguments written by createInstance hold an ArrayList of widgets; anything else, or
            // no arguments at all, gives an empty widget list rather than a failure.
            val widgetsList = arguments?.getSerializable(BUNDLE_KEY_WIDGETS) as? List<Widget>?: emptyList()

            // A missing event id becomes "", so the navigation data always carries a non-null
            // parent id.
            val parentId = arguments?.getString(BUNDLE_KEY_EVENT_ID, "") ?: ""

            val sportIdentifier = arguments?.getSerializable(BUNDLE_KEY_SPORT_IDENTIFIER) as? SportIdentifier
            // The league comes from the sport identifier first; only when that yields nothing is
            // it looked up by the page's datacrunch id, with "" passed when the page has none.
            val leagueEntity = serviceLocator.configurationUseCase.getLeague(sportIdentifier) ?: serviceLocator.configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(pageData?.leagueDatacrunchId ?: "")
            val playerEntity = serviceLocator.configurationUseCase.getPlayer(sportIdentifier)
            val teamEntity = serviceLocator.configurationUseCase.getTeam(sportIdentifier)

            // The navigation data is serialized to a string and handed to the controller lookup,
            // so every field here must be serializable by WidgetsNavigationData.serializer().
            getViewModelController(
                WidgetsViewModelController::class,
                JsonParserFactory.navigation.encodeToString(
                    WidgetsNavigationData.serializer(),
                    WidgetsNavigationData(
                        widgetsList,
                        leagueEntity?.sportType.orEmpty().customKey,
                        leagueEntity?.datacrunchId.orEmpty(),
                        parentId,
                        sectionAdTag = sectionAdTag,
                        pageAdTag = pageData?.adInfo?.tag,
                        playerId = playerEntity?.playerId ?: pageData?.playerId,
                        competitorId = teamEntity?.mainLeagueCompetitorId ?: pageData?.teamCompetitorId,
                    ),
                ),
            )
        }

    /**
     * Resolved lazily because arguments, serviceLocator and pageData are only read on first
     * access, not at construction.
     */
    override val viewModelController: WidgetsViewModelController by viewModelControllerLazy

    /**
     * Registered as a field initializer so the result callback is attached while the fragment is
     * being created, before it is started.
     */
    private val dialogResultHelper = BaseComposeDialogActivity.ResultHelper(
        fragment = this,
        serializer = DialogResult.serializer(),
        this::handleAdvancedBettingDialogResult,
    )

    private var binding: FragmentWidgetsBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val requireBinding: FragmentWidgetsBinding
        get() = binding!!

    override val classTag: String = "WidgetsFragment"

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?,
    ) {
        // Only the widget analytics data is forwarded; videoAnalyticsData is received but not
        // passed on.
        VideoUtils.launchVideo(
            source = VideoUtils.getLaunchVideoSource(requireBaseActivity(), this),
            contentId = contentId,
            imaParamsCategories = categories,
            analyticsContext = analyticsContext,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
        )
    }

    override fun navigateToArticleDetails(
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String?,
    ) {
        NavigationUtils.navigateToArticleDetails(
            activity = requireActivity(),
            analyticsContext = analyticsContext,
            sectionAdTag = sectionAdTag,
            relatedArticles = relatedArticles,
            articleId = articleId,
        )
    }

    override fun navigateToBetSlip() {
        BettingSlipPageActivity.launch(requireActivity(), null)
    }

    override fun navigateToBettingConfirmationDialog(serializedData: String) {
        dialogResultHelper.launch(BettingDialogActivity.intent(requireContext(), serializedData))
    }

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }

    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) {
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            analyticsContext,
            EventIdentifier(
                eventId = eventId,
                leagueDatacrunchId = leagueDatacrunchId,
            ),
        )
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            analyticsContext,
            playerIdentifier,
        )
    }

    override fun navigateToTab(tab: String) {
        tabNavigationListener?.navigateToTab(tab)
    }

    /**
     * When the team cannot be turned into an identifier, the tap is ignored and nothing is
     * navigated.
     */
    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            analyticsContext,
            teamEntity.toIdentifier() ?: return,
        )
    }

    override fun navigateToUniversalLink(
        universalLink: String,
        packageName: String?,
    ) {
        NavigationUtils.navigateToUniversalLink(requireActivity(), universalLink, packageName)
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(requireActivity(), url)
    }

    /**
     * Device width is recomputed so widgets relayout after rotation or resizing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateDeviceWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own layoutInflater and without attaching to the container;
        // the binding is kept for unbinding in onDestroyView.
        val binding = FragmentWidgetsBinding.inflate(layoutInflater).also { this.binding = it }
        binding.setVariables(viewModelController.viewModel, viewLifecycleOwner, refreshPageViewModelController)

        // The renderer must be set up before the width is pushed so the first width update reaches
        // the rendered widgets.
        setupWidgetsRenderer(binding)
        updateDeviceWidth()

        return binding.root
    }

    /**
     * Unbinding before clearing the reference drops the bindings to the view model, so the
     * destroyed view is not kept alive by it.
     */
    override fun onDestroyView() {
        requireBinding.unbind()
        binding = null
        super.onDestroyView()
    }

    override fun toggleAudio(
        article: HomeFeedArticleNewsModel,
    ) {
        // Articles without a url cannot be played, so audio is only toggled when one is present.
        article.url?.let {
            requireBaseActivity().toggleAudio(
                contentId = article.id,
                audioUrl = it,
                bundleExtra = AudioService.createBundleExtras(article),
            )
        }
    }

    private fun handleAdvancedBettingDialogResult(dialogResult: DialogResult) {
        viewModelController.handleConfirmationDialogResult(dialogResult)
    }

    private fun updateDeviceWidth() {
        // Stored in dp: on a 1080 px wide screen at density 3.0 the view model receives 360.
        viewModelController.viewModel.deviceWidth.value = DimenUtils.getScreenWidth(requireContext()).pxToDp
    }

    /**
     * The view model decides between one widget or many; the renderer is rebuilt with each new
     * view lifecycle.
     */
    private fun setupWidgetsRenderer(binding: FragmentWidgetsBinding) {
        val renderer: WidgetsRenderer =
            if (viewModelController.viewModel.singleWidgetRendering) {
                SingleWidgetRenderer(viewLifecycleOwner)
            } else {
                MultipleWidgetsRenderer(viewLifecycleOwner)
            }
        renderer.setupWidgets(binding, viewModelController.viewModel)
    }

    companion object {
        /**
         * Order is fixed as balls, strikes, outs, so consumers can rely on position.
         */
        @JvmStatic
        fun createAtBatStats(viewModel: AtBatWidgetViewModel): List<AtBatGameDetailViewModel> =
            listOf(
                viewModel.ballsGameDetail,
                viewModel.strikesGameDetail,
                viewModel.outsGameDetail,
            )

        fun createInstance(
            page: WidgetsPage,
            eventId: String,
            sportIdentifier: SportIdentifier?,
        ): WidgetsFragment {
            val fragment = WidgetsFragment()

            val args = Bundle()

            // Copied into an ArrayList because the Bundle needs a Serializable list and the page's
            // list type is not guaranteed to be one.
            args.putSerializable(BUNDLE_KEY_WIDGETS, ArrayList(page.widgets))
            args.putString(BUNDLE_KEY_EVENT_ID, eventId)
            // A null sport identifier is allowed; the league then falls back to the page data when
            // the controller is built.
            args.putSerializable(BUNDLE_KEY_SPORT_IDENTIFIER, sportIdentifier)

            fragment.arguments = args

            return fragment
        }

        private const val BUNDLE_KEY_EVENT_ID = "BUNDLE_KEY_EVENT_ID"
        private const val BUNDLE_KEY_WIDGETS = "BUNDLE_KEY_WIDGETS"
        private const val BUNDLE_KEY_SPORT_IDENTIFIER = "BUNDLE_KEY_SPORT_IDENTIFIER"
    }
}
