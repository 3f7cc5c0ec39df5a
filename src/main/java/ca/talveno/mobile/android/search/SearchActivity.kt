package ca.talveno.mobile.android.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.getJsonExtra
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.evtara.media.sdk.viewmodel.search.SearchViewModelNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches teams, leagues, players, articles and videos, and opens what the user picks.
 */
class SearchActivity : BaseActivity(), SearchViewModelNavigationDelegate {

    companion object {
        fun intent(context: Context, navigationData: SearchNavigationData): Intent = Intent(context, SearchActivity::class.java)
            .extraSerializedData(JsonParserFactory.navigation.encodeToString(SearchNavigationData.serializer(), navigationData))
    }

    private val searchViewModel: SearchViewModel by viewModel {
        SearchViewModel.parameters(
            intent.getJsonExtra("KEY_SERIALIZED_DATA", SearchNavigationData.serializer()) ?: SearchNavigationData(),
            parentAnalyticsContext
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel.navigationDelegate = this
        setContent { SearchView(searchViewModel) }
    }

    override fun dismissSearch() = finish()

    override fun navigateToSportsTemplate(sportIdentifier: SportIdentifier) =
        NavigationUtils.navigateToSportTemplate(this, searchViewModel.currentAnalyticsContext, sportIdentifier)

    override fun openArticle(navigationData: AcMainNavigationData) = startActivity(SportsAcMainActivity.intent(this, navigationData))

    override fun openVideo(navigationData: VideoPlayerPageNavigationData) {
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(this@SearchActivity, androidLocationService, navigationData, searchViewModel.currentAnalyticsContext)
        }
    }
}
