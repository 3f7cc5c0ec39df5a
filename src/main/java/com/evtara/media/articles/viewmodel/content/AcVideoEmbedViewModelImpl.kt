package com.evtara.media.articles.viewmodel.content

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.shared.needsToBeAuthenticated
import com.evtara.media.articles.viewmodel.shared.playIcon
import com.evtara.media.articles.viewmodel.video.AcChromecastOverlayItemViewModel
import com.evtara.media.articles.viewmodel.video.AcChromecastOverlayItemViewModelImpl
import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KFunction

class AcVideoEmbedViewModelImpl(
    coroutineScope: CoroutineScope,
    embedVideo: ArticleViewData.BodyContent.VideoEmbed,
    analyticsContext: AcAnalyticsContext.ArticleContext,
    i18N: I18N,
    tokenUseCase: TokenUseCase,
    baseJasperBrandConfigurationBuilder: BaseJasperBrandConfigurationBuilder,
    private val navigationListener: AcMainNavigationListener
) : VMDViewModelImpl(coroutineScope),
    AcBodyContentViewModel.VideoEmbed {

    private val embed: ArticleViewData.BodyContent.VideoEmbed = embedVideo
    override val brandConfiguration: JasperBrandConfiguration
    override val contentId: String
    /**
     * Starts as false and is collected eagerly, so a tap before the token check resolves plays the
     * video instead of asking for sign-in.
     */
    private val requiresAuthentication: StateFlow<Boolean> =
        needsToBeAuthenticated(embedVideo.authenticated, tokenUseCase).stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * Starts null, meaning no clip is playing; showVideo sets it and resetEmbed clears it again.
     */
    private val clipIdProperty: VMDFlowProperty<String?> by lazy { emit(null, this, coroutineScope) }
    /**
     * Registers clipId under the key "clipId" so changes to it are published like the base view
     * model's own properties.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply { this["clipId"] = clipIdProperty }

    }
    override var clipId: String? by clipIdProperty

    override val thumbnailImage: VMDButtonViewModel<AcResizableImageViewModel>
    override val playIcon: VMDImageViewModel
    override val chromecastOverlay: AcChromecastOverlayItemViewModel
    override val identifier: String
    override val videoPlayerAccessibilityText: String
    /**
     * Bound references to the listener, so every call goes to the same listener that tapAction
     * uses.
     */
    override val navigateToSignIn: () -> Unit = navigationListener::navigateToLogin
    override val navigateToSubscription: () -> Unit = navigationListener::navigateToSubscription
    override val navigateToWifiOnlySetting: () -> Unit = navigationListener::navigateToWifiOnlySetting
    override val maxWidth: Float

    init {
        brandConfiguration = baseJasperBrandConfigurationBuilder.buildBrandConfiguration(
            BaseJasperBrandConfigurationBuilder.Page.Article(
                analyticsContext.mainSectionId,
                analyticsContext.title
            )
        )

        contentId = embedVideo.clipId
        val resizableImage = AcResizableImageViewModelImpl(
            embedVideo.resizableImage,
            AcImageResource.ARTICLE_IMAGE_PLACEHOLDER,
            i18N[AcKWordTranslation.AC_VIDEO_PLAY],
            coroutineScope,
            "video:${embedVideo.clipId}"
        )
        // The button wraps the resized thumbnail, so a tap anywhere on the thumbnail runs
        // tapAction.
        thumbnailImage = VMDButtonViewModelImpl<AcResizableImageViewModel>(coroutineScope, resizableImage).apply {
            actionBlock = ::tapAction

        }
        playIcon = VMDComponents.Image.playIcon(coroutineScope, requiresAuthentication)

        chromecastOverlay = AcChromecastOverlayItemViewModelImpl(coroutineScope, i18N, embedVideo.resizableImage?.sourceImageUrl)
        // Derived from hashCode, so the identifier is stable only for this instance and is not
        // tied to the clip id.
        identifier = hashCode().toString()
        videoPlayerAccessibilityText = i18N[AcKWordTranslation.AC_VIDEO_PLAYER_ACCESSIBILITY]
        maxWidth = embedVideo.maxWidth
    }

    // Unauthenticated users are sent to sign in; everyone else starts the video in place.
    private fun tapAction() {
        if (requiresAuthentication.value) {
            navigationListener.navigateToLogin()
        } else {
            showVideo()
        }
    }

    /**
     * Setting clipId while hiding the thumbnail and play icon swaps the still image for the
     * player.
     */
    private fun showVideo() {
        clipId = embed.clipId
        thumbnailImage.hidden = true
        playIcon.hidden = true
    }

    /**
     * Exact inverse of showVideo: with clipId null the thumbnail and play icon become visible
     * again.
     */
    override fun resetEmbed() {
        clipId = null
        thumbnailImage.hidden = false
        playIcon.hidden = false
    }
}
