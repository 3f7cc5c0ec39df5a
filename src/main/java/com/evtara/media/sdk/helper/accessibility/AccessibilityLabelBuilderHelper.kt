package com.evtara.media.sdk.helper.accessibility

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N

object AccessibilityLabelBuilderHelper {

    fun getBrandedVodAccessibilityText(i18N: I18N, channelName: String?): String {
        // Only a null name gives the unbranded label; an empty name still goes through the branded
        // template.
        return if (channelName == null) {
            i18N.get(KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_VOD)
        } else {
            i18N.t(
                KWordTranslation.WATCH_HUB_VIDEO_ACCESSIBILITY_VOD_BRANDED,
                "channel" to channelName
            )
        }
    }
}
