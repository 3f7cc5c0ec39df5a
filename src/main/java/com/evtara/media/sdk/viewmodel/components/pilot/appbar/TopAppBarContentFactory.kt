package com.evtara.media.sdk.viewmodel.components.pilot.appbar

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.platformConfig
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Factory

@Factory
class TopAppBarContentFactory(
    private val i18N: I18N
) {
    /**
     * Built once per factory instance, so the brand translation is read when the factory is
     * created, not on each call.
     */
    private val brandLogoTitle: TopAppBarContent.TitleContent = TopAppBarContent.TitleContent.LocalImage(
        imageResource = ZenvaZoImageResources.BRAND_LOGO,
        contentDescription = i18N.get(KWordTranslation.BRAND)
    )

    /**
     * The modal back image comes from the platform config, while the non-modal one is always the
     * fixed BACK resource.
     */
    private fun createBackButton(
        action: () -> Unit,
        isModal: Boolean = true
    ): TopAppBarContent.TopAppBarAction.IconButton {
        return TopAppBarContent.TopAppBarAction.IconButton(
            action = action,
            content = MutableStateFlow(
                PilotLocalImageContent(
                    imageResource = if (isModal) {
                        platformConfig.modalGoBackButtonImageResource
                    } else {
                        ZenvaZoImageResources.BACK
                    },
                    contentDescription = i18N.get(platformConfig.goBackButtonAccessibility)
                )
            )
        )
    }

    /**
     * Its back button always uses the modal image, since isModal is left at its default.
     */
    fun modalBrandLogoContent(
        goBackAction: () -> Unit,
        trailingActions: List<TopAppBarContent.TopAppBarAction> = emptyList()
    ): TopAppBarContent {
        return navigationBarContent(
            title = MutableStateFlow(brandLogoTitle),
            leadingAction = createBackButton(action = goBackAction),
            trailingActions = trailingActions
        )
    }

    /**
     * The translation is read once here, so the text title will not follow later locale changes.
     */
    fun modalTextContent(
        translationKey: KWordTranslation,
        goBackAction: () -> Unit,
        trailingActions: List<TopAppBarContent.TopAppBarAction> = emptyList()
    ): TopAppBarContent {
        return navigationBarContent(
            title = MutableStateFlow(TopAppBarContent.TitleContent.Text(text = i18N.get(translationKey))),
            leadingAction = createBackButton(action = goBackAction),
            trailingActions = trailingActions
        )
    }

    /**
     * Other builders route through here; leadingAction may be null for a bar with no back button.
     */
    fun navigationBarContent(
        title: StateFlow<TopAppBarContent.TitleContent?>,
        leadingAction: TopAppBarContent.TopAppBarAction?,
        trailingActions: List<TopAppBarContent.TopAppBarAction> = emptyList()
    ): TopAppBarContent {
        return TopAppBarContent(
            title = title,
            leadingAction = leadingAction,
            trailingActions = trailingActions
        )
    }
}
