package com.evtara.media.articles.viewmodel.video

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
import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.reflect.KFunction

/**
 * playListClipIds is kept as given; the clip id below may be null even when the list is not empty.
 */
class AcSelectedVideoItemViewModelImpl(
    coroutineScope: CoroutineScope,
    analyticsContext: AcAnalyticsContext.ArticleContext,
    articleVideo: ArticleViewData.Video,
    override val playListClipIds: List<String>,
    i18N: I18N,
    tokenUseCase: TokenUseCase,
    baseJasperBrandConfigurationBuilder: BaseJasperBrandConfigurationBuilder,
    navigationListener: AcMainNavigationListener,
) : VMDViewModelImpl(coroutineScope), AcSelectedVideoItemViewModel {
    /**
     * Starts as false and is shared eagerly, so before the check emits, the clip id is exposed and
     * the thumbnail stays hidden; the first emitted value then corrects both.
     */
    private val needsAuthentication: StateFlow<Boolean> =
        needsToBeAuthenticated(articleVideo.authenticated, tokenUseCase)
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Lazy so the delegate exists before the init block wires it, regardless of property order; it
     * starts at null until the flow emits.
     */
    private val clipIdDelegate: VMDFlowProperty<String?> by lazy { emit(null, this, coroutineScope) }
    override var clipId: String? by clipIdDelegate

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // The super mapping is copied and extended so "clipId" resolves to this delegate; without
        // the entry, bindings by that property name would not find it.
        super.propertyMapping.toMutableMap().also { it["clipId"] = clipIdDelegate }
    }

    init {
        // The clip id is withheld while the user still needs to authenticate
        updateProperty(::clipId, needsAuthentication.map { if (it) null else articleVideo.clipId })
    }

    /**
     * A missing title becomes an empty text.
     */
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(articleVideo.title ?: "", coroutineScope)
    override val isLive: Boolean = articleVideo.isLive
    override val brandConfiguration: JasperBrandConfiguration = baseJasperBrandConfigurationBuilder.buildBrandConfiguration(
        BaseJasperBrandConfigurationBuilder.Page.Article(
            analyticsContext.mainSectionId,
            analyticsContext.title,
        ),
    )
    override val thumbnailImage: VMDButtonViewModel<AcResizableImageViewModel> = VMDButtonViewModelImpl<AcResizableImageViewModel>(
        coroutineScope,
        AcResizableImageViewModelImpl(
            articleVideo.resizableImage,
            AcImageResource.ARTICLE_IMAGE_PLACEHOLDER,
            i18N.get(AcKWordTranslation.AC_VIDEO_PLAY),
            coroutineScope,
            "video:${articleVideo.clipId}",
        ),
    ).apply {
        // Shown only while authentication is needed, so a tap on the thumbnail always leads to
        // login rather than playback.
        bindHidden(needsAuthentication.map { !it })
        setAction(navigationListener::navigateToLogin)
    }
    override val playIcon: VMDImageViewModel = VMDComponents.Image.playIcon(coroutineScope, needsAuthentication) {
        // Hidden on the same condition as the thumbnail, so the play icon never appears without
        // its login overlay.
        bindHidden(needsAuthentication.map { value -> !value })
    }
    override val closeButton: VMDButtonViewModel<VMDImageContent> = VMDComponents.Button.withImage(AcImageResource.CLOSE_ICON, coroutineScope, i18N.get(AcKWordTranslation.AC_CLOSE))
    override val chromecastOverlay: AcChromecastOverlayItemViewModel = AcChromecastOverlayItemViewModelImpl(
        coroutineScope,
        i18N,
        articleVideo.resizableImage?.sourceImageUrl ?: "",
    )
    override val videoPlayerAccessibilityText: String = i18N.get(AcKWordTranslation.AC_VIDEO_PLAYER_ACCESSIBILITY)
    override val navigateToSignIn: () -> Unit = navigationListener::navigateToLogin
    override val navigateToSubscription: () -> Unit = navigationListener::navigateToSubscription
    override val navigateToWifiOnlySetting: () -> Unit = navigationListener::navigateToWifiOnlySetting
}
