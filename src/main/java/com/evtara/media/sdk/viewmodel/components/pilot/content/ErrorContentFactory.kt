package com.evtara.media.sdk.viewmodel.components.pilot.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotImageResource
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Factory

@Factory
class ErrorContentFactory(
    private val i18N: I18N,
) {

    /**
     * Builds the generic error with localized title, short message and retry label; the icon
     * defaults to the shared error icon.
     */
    fun build(
        icon: PilotImageResource = ZenvaZoImageResources.ERROR_ICON,
        retryAction: () -> Unit,
    ): ErrorContent {
        val title = i18N.get(KWordTranslation.ERROR_GENERIC_TITLE)
        val message = i18N.get(KWordTranslation.ERROR_GENERIC_MESSAGE_SHORT)

        // No renderInfo is given, so the button takes PilotButton's own default for that state.
        val button = PilotButton(
            content = MutableStateFlow(
                i18N.get(
                    KWordTranslation.RETRY_BUTTON
                )
            ),
            action = retryAction,
        )

        return ErrorContent(
            title = title,
            message = message,
            icon = icon,
            retryButton = button
        )
    }
}
