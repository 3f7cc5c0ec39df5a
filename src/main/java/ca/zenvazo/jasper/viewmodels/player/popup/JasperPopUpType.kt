package ca.zenvazo.jasper.viewmodels.player.popup

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.KWordKey

/**
 * Each popup kind supplies the four translation keys the popup reads for its title, description
 * and button texts. Adding a kind only needs a new entry here.
 */
enum class JasperPopUpType(
    val titleKey: KWordKey,
    val descriptionKey: KWordKey,
    val acceptButtonKey: KWordKey,
    val declineButtonKey: KWordKey
) {
    /**
     * Asks whether to finish the content, using the Wi-Fi-only confirmation texts.
     */
    WIFI_ONLY_FINISH_CONTENT(
        titleKey = JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_TITLE,
        descriptionKey = JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_DESCRIPTION,
        acceptButtonKey = JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_ACCEPT,
        declineButtonKey = JasperKWordTranslation.CONFIRMATION_POPUP_WIFI_ONLY_DECLINE,
    )
}
