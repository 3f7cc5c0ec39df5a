package com.evtara.media.articles.home

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.common.AcBaseComposeActivity
import com.evtara.media.articles.extensions.sharePlatform
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.utils.createChooserWithoutBlockedProviders
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationDelegate
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.articles.viewmodel.main.AcMainViewModelController
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.UUID

/**
 * The article reader. Extras: "navigationData" (AcMainNavigationData as JSON) and
 * "analyticsContext" (the BmAnalyticsContext of the screen that opened it, may be absent).
 * The host app's hooks come from AcAndroidBootstrap through the companion.
 */
open class AcMainActivity : AcBaseComposeActivity(), AcMainNavigationDelegate {

    /**
     * This is decoded on first use. A missing extra throws, and so does invalid JSON.
     */
    private val navigationData: AcMainNavigationData by lazy {
        Json.decodeFromString(AcMainNavigationData.serializer(), requireNotNull(intent.getStringExtra(NAVIGATION_DATA)))
    }

    /**
     * If the extra is absent or of another type, this is null.
     */
    @Suppress("DEPRECATION")
    private val analyticsContext: BmAnalyticsContext? by lazy { intent.getSerializableExtra(ANALYTICS_CONTEXT) as? BmAnalyticsContext }

    /**
     * The first access decodes both extras to build the controller.
     */
    override val viewModelController: AcMainViewModelController by viewModel { parametersOf(navigationData, analyticsContext) }

    /** Told by the share chooser which app was picked. */
    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            (viewModel as AcMainViewModel).onArticleShared(intent.sharePlatform())
        }
    }

    /** Keeps this reader's share broadcasts apart from those of other open readers. */
    private lateinit var shareToken: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation calls reach this activity only while it exists. The delegate is cleared in
        // onDestroy so the controller does not keep a destroyed activity.
        viewModelController.navigationDelegate = this
        // The token survives recreation, so a chooser opened before a rotation still reaches the
        // new receiver.
        shareToken = savedInstanceState?.getString(SHARE_TOKEN) ?: UUID.randomUUID().toString()
        // Because the receiver is not exported, only this app's broadcasts reach it.
        ContextCompat.registerReceiver(this, shareReceiver, IntentFilter(shareAction()), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SHARE_TOKEN, shareToken)
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate.
        unregisterReceiver(shareReceiver)
        viewModelController.navigationDelegate = null
        super.onDestroy()
    }

    @Composable
    override fun Content(viewModel: VMDViewModel) {
        // overrideTheme, when the host app sets it, replaces the default theme.
        val theme = overrideTheme ?: { content -> AcMainActivityThemeLambda.instance.render(content) }
        theme {
            val dark = isSystemInDarkTheme()
            // This runs again whenever the system dark mode changes.
            LaunchedEffect(dark) { viewModelController.setDark(dark) }
            // The top bar reads its actions through this local, so a subclass's TopBarActions
            // reaches it.
            CompositionLocalProvider(LocalAcTopBarActions provides { TopBarActions() }) {
                AcMainContent(viewModel as AcMainViewModel)
            }
        }
    }

    /** The host app's actions in the top bar, for the article shown ([currentArticleId]); none here. */
    @Composable
    protected open fun RowScope.TopBarActions() = Unit

    /** The id of the article on screen, or null before the articles are known. */
    protected val currentArticleId: String?
        get() = (viewModel as AcMainViewModel).let { it.articles.elements.getOrNull(it.currentArticleIndex)?.identifier }

    override fun navigateBack() = finish()

    override fun navigateToArticleDetail(
        currentArticleId: String,
        relatedArticles: List<AcRelatedArticle>,
        currentArticlePapiCollectionId: String?,
        analyticsContext: AcAnalyticsContext,
    ) {
        // The advertisement path override carries over to the next reader.
        val data = AcMainNavigationData(currentArticleId, relatedArticles, navigationData.advertisementPathOverride, currentArticlePapiCollectionId)
        // javaClass makes a subclass open another instance of itself.
        startActivity(
            Intent(this, javaClass)
                .putExtra(NAVIGATION_DATA, Json.encodeToString(AcMainNavigationData.serializer(), data))
                .putExtra(ANALYTICS_CONTEXT, analyticsContext)
        )
    }

    override fun navigateToDeepLink(deepLink: String, analyticsContext: AcAnalyticsContext) {
        val uri = Uri.parse(deepLink)
        // Without a handler the deep link is ignored.
        deepLinkHandler?.processDeepLinkIntentData(this, uri, Intent(Intent.ACTION_VIEW, uri), analyticsContext)
    }

    override fun navigateToLogin(analyticsContext: AcAnalyticsContext) {
        externalNavigationDelegate?.onNavigateToSignIn(this, analyticsContext)
    }

    override fun navigateToSubscription(analyticsContext: AcAnalyticsContext) {
        externalNavigationDelegate?.onNavigateToSubscription(this, analyticsContext)
    }

    override fun navigateToUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun navigateToWifiOnlySetting(analyticsContext: AcAnalyticsContext) {
        externalNavigationDelegate?.onNavigateToWifiOnlySetting(this, analyticsContext)
    }

    override fun shareArticle(articleTitle: String, url: String, blockedSharingProviders: List<AcSharingProvider>) {
        // The action includes this reader's token, so each reader gets its own PendingIntent
        // despite request code 0. FLAG_UPDATE_CURRENT reuses it for repeat shares.
        val template = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, articleTitle)
            .putExtra(Intent.EXTRA_TEXT, url)
        // Mutable, so the chooser can add the picked component for the receiver.
        val chosen = PendingIntent.getBroadcast(
            this, 0, shareResultIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        startActivity(createChooserWithoutBlockedProviders(this, template, chosen.intentSender, articleTitle, blockedSharingProviders))
    }

    /** What the chooser sends with the app picked: this reader's receiver, unless the host app reports shares itself. */
    protected open fun shareResultIntent(): Intent = Intent(shareAction()).setPackage(packageName)

    /**
     * The token keeps this action distinct for each open reader.
     */
    private fun shareAction() = "$packageName.ARTICLE_SHARED.$shareToken"

    companion object {
        /**
         * These are the intent extra and saved state keys shared by the reader and the activities
         * it opens.
         */
        private const val NAVIGATION_DATA = "navigationData"
        private const val ANALYTICS_CONTEXT = "analyticsContext"
        private const val SHARE_TOKEN = "shareToken"

        /**
         * These hooks are set by the host app and shared by every reader instance.
         */
        var overrideTheme: (@Composable (content: @Composable () -> Unit) -> Unit)? = null
        var deepLinkHandler: AcDeepLinkHandler? = null
        var externalNavigationDelegate: AcExternalNavigationDelegate? = null
        var bodyWidgetViewFactory: AcBodyWidgetViewFactory? = null
    }
}
