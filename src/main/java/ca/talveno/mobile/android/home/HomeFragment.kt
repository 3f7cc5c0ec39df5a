package ca.talveno.mobile.android.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import ca.talveno.mobile.android.ads.adConfiguration
import ca.talveno.mobile.android.audio.AudioService
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.databinding.FragmentHomeBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.HomePage
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.viewmodel.home.HomeFeedNavigationDelegate
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelController
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The home feed: the configured page's widgets laid out on a grid of 100 columns, as the feed's rows give them.
 */
class HomeFragment : BaseViewModelPageFragment<HomePage, HomeFeedNavigationDelegate, HomeFeedViewModel>(),
    HomeFeedNavigationDelegate {

    companion object {
        fun createInstance() = HomeFragment()
        /**
         * A widget's width is a share of 100 columns. For example, 50 gives half a row and 33
         * about a third.
         */
        private const val GRID_COLUMNS = 100
    }

    override val classTag: String = "HomeFragment"

    /**
     * Null when there is no pageData, and then the fragment shows an unbound layout. The page
     * fields are encoded to a JSON string that the controller is built from.
     */
    override val viewModelController: HomeFeedViewModelController? by lazy {
        pageData?.let { page ->
            getViewModelController(
                HomeFeedViewModelController::class,
                JsonParserFactory.navigation.encodeToString(
                    NewsFeedNavigationData.serializer(),
                    NewsFeedNavigationData(
                        page.url, page.type, page.pagingTypeEnum, page.adPlacements, adConfiguration, sectionAdTag,
                        page.adInfo?.tag, page.personalizationConfiguration
                    )
                )
            )
        }
    }

    /**
     * Keyed by widget index and replaced whole on every feed emission. It is empty before the
     * first feed, so every widget is full width until then.
     */
    private var layoutDescriptions: Map<Int, HomeFeedWidgetLayoutDescription> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Without a controller the layout is returned unbound.
        val viewModel = viewModelController?.viewModel ?: return binding.root
        // Width in dp, not pixels. It is set before the view model is bound.
        viewModel.deviceWidth.value = resources.configuration.screenWidthDp
        binding.lifecycleOwnerWrapper = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.refreshPageViewModelController = refreshPageViewModelController
        binding.viewModel = viewModel
        val adapter = HomeFeedAdapter(requireContext(), viewLifecycleOwner, viewModel::getLayoutDefinition)
        binding.list.adapter = adapter
        binding.list.layoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // This assumes a widget's adapter position equals its description index. A widget
                // with no description fills the whole row.
                override fun getSpanSize(position: Int) = layoutDescriptions[position]?.width ?: GRID_COLUMNS
            }
        }
        binding.list.addItemDecoration(HomeFeedItemDecoration { layoutDescriptions[it] })
        // The map is replaced before submitList, so the span lookup and decoration already see the
        // new layout when the new list is laid out. If two descriptions share an index,
        // associateBy keeps the last.
        viewModel.feed.observe(viewLifecycleOwner) { feed ->
            layoutDescriptions = feed.rows.flatten().associateBy { it.index }
            adapter.submitList(feed.widgets)
        }
        return binding.root
    }

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) = VideoUtils.launchVideo(
        VideoUtils.getLaunchVideoSource(requireBaseActivity(), this), contentId, categories, analyticsContext,
        videoWidgetAnalyticsData = videoWidgetAnalyticsData
    )

    override fun navigateToArticleDetails(relatedArticles: List<RelatedArticle>, articleId: String, papiCollectionId: String?) =
        NavigationUtils.navigateToArticleDetails(requireActivity(), analyticsContext, sectionAdTag, relatedArticles, articleId, papiCollectionId)

    override fun toggleAudio(article: HomeFeedArticleNewsModel) {
        // An article without a url does nothing.
        requireBaseActivity().toggleAudio(article.id, article.url ?: return, AudioService.createBundleExtras(article))
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        // A team with no identifier does not navigate.
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, teamEntity.toIdentifier() ?: return)
    }

    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) =
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(), analyticsContext, EventIdentifier(eventId, leagueDatacrunchId)
        )

    override fun navigateToWebPage(url: String) = WebHelper.launchUrl(requireActivity(), url)

    override fun navigateToDeepLink(deepLink: String) = NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
}
