package ca.talveno.mobile.android.article

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.comments.ArticleCommentsActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.ChooserBroadcastReceiver
import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.home.AcMainActivity
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.SportsArticleBodyWidgetNavigationDelegate
import com.evtara.media.sdk.factories.SportsArticleBodyWidgetViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.toAnalyticsContext
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.dralanor.trikot.kword.KWord
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

public class SportsAcMainActivity : AcMainActivity(), SportsArticleBodyWidgetNavigationDelegate {

    /**
     * Created at construction so the result launcher is registered before the activity starts; the
     * dialog result comes back serialized and is decoded with this serializer.
     */
    private val bettingResultHelper = BaseComposeDialogActivity.ResultHelper<BettingWidgetConfirmationDialogListener.DialogResult>(
        activity = this,
        serializer = BettingWidgetConfirmationDialogListener.DialogResult.serializer(),
        resultCallback = ::handleAdvancedBettingDialogResult
    )

    companion object {
        fun intent(
            context: Context,
            navigationData: AcMainNavigationData,
            analyticsContext: BmAnalyticsContext? = null
        ): Intent = Intent(context, SportsAcMainActivity::class.java).apply {
            // Navigation data goes in as a JSON string under "navigationData"; the reader must
            // decode with the same serializer and key.
            putExtra("navigationData", Json.encodeToString(AcMainNavigationData.serializer(), navigationData))
            // May be null, in which case the extra is stored as null.
            putExtra("analyticsContext", analyticsContext)
        }
    }

    /** The comments of the article shown, which the reader's comments button opened (ArticleFragment.openComments). */
    @Composable
    override fun RowScope.TopBarActions() {
        TextButton(onClick = { currentArticleId?.let { startActivity(ArticleCommentsActivity.newIntent(this@SportsAcMainActivity, it)) } }) {
            Text(KWord.get(KWordTranslation.ARTICLE_COMMENTS_BUTTON), color = LocalContentColor.current)
        }
    }

    override fun shareArticle(articleTitle: String, url: String, blockedSharingProviders: List<AcSharingProvider>) {
        // ChooserBroadcastReceiver reports the share of the article shown, with the app picked.
        App.instance.pendingAnalyticsContext = (viewModel as AcMainViewModel).currentAnalyticsContext?.toAnalyticsContext()
        super.shareArticle(articleTitle, url, blockedSharingProviders)
    }

    override fun shareResultIntent(): Intent = Intent(this, ChooserBroadcastReceiver::class.java)

    override fun navigateToBetSlip() {
        // Null opens the bet slip with no preselected content.
        BettingSlipPageActivity.launch(this, null)
    }

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        NavigationUtils.navigateToUniversalLink(this, universalLink, packageName)
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(this, url)
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(
            activity = this,
            identifier = playerIdentifier,
            analyticsContext = (viewModel as AcMainViewModel).currentAnalyticsContext?.toAnalyticsContext(),
            launchModal = true)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        // The cast assumes this activity's view model is always an AcMainViewModel; any other type
        // throws here.
        val analyticsContext = (viewModel as AcMainViewModel).currentAnalyticsContext?.toAnalyticsContext()
        // Teams without an identifier are ignored, so the tap does nothing.
        teamEntity.toIdentifier()?.let { identifier ->
            NavigationUtils.navigateToSportTemplate(
                activity = this,
                identifier = identifier,
                analyticsContext = analyticsContext,
                launchModal = true)
        }
    }

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {
        bettingResultHelper.launch(
            intent = BettingDialogActivity.intent(
                context = this,
                serializedData = JsonParserFactory.navigation.encodeToString(BettingConfirmationDialogNavigationData.serializer(), navigationData)
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The factory is a shared singleton holding a single delegate, so each activity
        // re-registers itself on start; otherwise widget navigation would go to whichever article
        // screen started last.
        GlobalContext.get().get<SportsArticleBodyWidgetViewModelFactory>().navigationDelegate = this
    }

    private fun handleAdvancedBettingDialogResult(
        dialogResult: BettingWidgetConfirmationDialogListener.DialogResult,
    ) {
        // Only Continue acts; any other result closes the dialog with no navigation and leaves
        // selections untouched.
        when (dialogResult) {
            is BettingWidgetConfirmationDialogListener.DialogResult.Continue -> {
                // Selections are cleared before leaving, so the bet slip is already empty when the
                // link opens.
                if (dialogResult.clearSelections) {
                    GlobalContext.get().get<UserPreferencesUseCase>().clearBettingSelection()
                }
                navigateToUniversalLink(dialogResult.continueUrl, dialogResult.continuePackageName)
            }
            else -> {}
        }
    }
}
