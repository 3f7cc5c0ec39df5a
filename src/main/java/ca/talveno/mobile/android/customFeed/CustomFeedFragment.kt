package ca.talveno.mobile.android.customFeed

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.ads.adConfiguration
import ca.talveno.mobile.android.audio.AudioService
import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.personalized.FavouritesAdapterListener
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.CustomFeedPage
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedNavigationDelegate
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import kotlinx.coroutines.launch

class CustomFeedFragment :
    BaseComposePageFragment<CustomFeedPage, CustomFeedViewModel, CustomFeedNavigationDelegate>(),
    CustomFeedNavigationDelegate,
    FavouritesAdapterListener {

    companion object {
        fun createInstance() : CustomFeedFragment {
            return CustomFeedFragment()
        }
    }

    /**
     * Built once, on first access, from the page data present at that moment. If the page data is
     * null then, the controller stays null for the life of the fragment, because a lazy value is
     * never recomputed.
     */
    private val controller = lazy {

        //Guard against a null page data
        val pageData = this.pageData ?: return@lazy null

        //Create the navigation data to be used with the VM
        val navigationData = NewsFeedNavigationData(
            pageData.url,
            pageData.type,
            pageData.pagingTypeEnum,
            pageData.adPlacements,
            adConfiguration,
            sectionAdTag,
            pageData.adInfo?.tag,
            null
        )

        // The view model controller takes its navigation input as a JSON string, so the navigation
        // data is encoded with the shared navigation parser before it is handed over.
        val json = JsonParserFactory.navigation.encodeToString(NewsFeedNavigationData.serializer(), navigationData)

        getViewModelController(CustomFeedViewModelController::class, json)
    }
    
    override val classTag: String = "CustomFeedFragment"

    @Composable
    override fun PageContent(viewModel: CustomFeedViewModel) {
        CustomFeedView(
            viewModel,
            this,
            i18N = serviceLocator.defaultI18N
        )
    }

    /**
     * This may return null when the fragment had no page data at the time the controller was first
     * accessed.
     */
    override fun getViewModelController(): CustomFeedViewModelController? {
        return controller.value
    }

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        VideoUtils.launchVideo(
            VideoUtils.getLaunchVideoSource(requireBaseActivity(), this),
            contentId,
            categories,
            analyticsContext,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData)
    }

    override fun navigateToArticleDetails(
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String?
    ) {
        NavigationUtils.navigateToArticleDetails(requireActivity(),
            analyticsContext,
            sectionAdTag,
            relatedArticles,
            articleId,
            papiCollectionId)
    }

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }

    /**
     * The event identifier pairs the event id with its league id.
     */
    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(),
            analyticsContext,
            EventIdentifier(eventId, leagueDatacrunchId))
    }

    override fun navigateToManageFavourites(serializedData: String) {
        NavigationUtils.showManageFavourites(requireActivity(), analyticsContext, serializedData)
    }

    /**
     * A team with no identifier is ignored and no navigation happens.
     */
    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(),
            analyticsContext,
            teamEntity.toIdentifier() ?: return)
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(requireActivity(), url)
    }

    /**
     * Selection state is not used by this screen.
     */
    override fun onAnyFavouriteItemSelected(selected: Boolean) {
        //N/A
    }

    /**
     * This edit entry point passes false where navigateToManageFavourites passes serialized data.
     */
    override fun onEditClicked() {
        NavigationUtils.showManageFavourites(requireActivity(), analyticsContext, false)
    }

    override fun onFavouriteClicked(id: String) {
        val teamModel = serviceLocator.configurationUseCase.getTeamOrLeagueById(id)
        // An unknown id, or a model whose identifier is null, leads to no navigation. The return
        // inside the let leaves the whole method.
        teamModel?.let { model ->
            NavigationUtils.navigateToSportTemplate(requireBaseActivity(),
                analyticsContext,
                model.toIdentifier() ?: return)
        }
    }

    override fun onFavouriteDeleted(id: String) {
        val model = serviceLocator.configurationUseCase.getTeamOrLeagueById(id)
        if (model != null) {
            analyticsUseCase.onFavouriteToggled(
                requireAnalyticsContext(), model,
                ToggleResult.REMOVED
            )
            // Runs in the view's lifecycle scope, so a removal still pending when the view is
            // destroyed is cancelled. The analytics event above has already been sent by then.
            viewLifecycleOwner.lifecycleScope.launch {
                serviceLocator.favouritesUseCase.removeFavourite(id)
            }
        }
    }

    override fun onFavouriteMoved(fromPosition: Int, toPosition: Int) {
        // Positions are passed through unchanged. Any bounds checking is left to the favourites
        // use case.
        viewLifecycleOwner.lifecycleScope.launch {
            serviceLocator.favouritesUseCase.moveFavourite(fromPosition, toPosition)
        }
    }

    /**
     * An article without a URL cannot be played, so the call is skipped entirely.
     */
    override fun toggleAudio(article: HomeFeedArticleNewsModel) {
        requireBaseActivity().toggleAudio(
            article.id,
            article.url ?: return,
            AudioService.createBundleExtras(article))
    }
}
