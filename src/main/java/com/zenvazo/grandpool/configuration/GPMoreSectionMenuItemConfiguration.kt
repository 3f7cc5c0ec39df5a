package com.zenvazo.grandpool.configuration

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.kword.I18N

/**
 * Menu entries the app knows how to render; a configured item shows only when its id matches one
 * of these ids exactly.
 */
enum class GPMoreSectionMenuItemConfiguration(
    val id: String,
    val imageResource: GPImageResource
) {
    /**
     * Ids are matched case-sensitively against configuration data, so renaming one hides that
     * item.
     */
    BRAND(
        id = "brand",
        imageResource = GPImageResource.BRAND_FRAMED
    ),
    LOG_OUT(
        id = "log_out",
        imageResource = GPImageResource.LOG_OUT
    ),
    NOTIFICATIONS(
        id = "notifications",
        imageResource = GPImageResource.NOTIFICATION
    ),
    PRIZES(
        id = "prizes",
        imageResource = GPImageResource.PRIZE
    ),
    PROMOTIONS(
        id = "promotions",
        imageResource = GPImageResource.PROMOTION
    ),
    RULES(
        id = "rules",
        imageResource = GPImageResource.RULES
    );

    /**
     * Exhaustive over all entries, so adding an entry without a translation fails to compile.
     */
    fun getText(i18N: I18N): String =
        when (this) {
            BRAND -> i18N.get(GPKWordTranslation.MORE_SECTION_BRAND)
            LOG_OUT -> i18N.get(GPKWordTranslation.MORE_SECTION_LOG_OUT)
            NOTIFICATIONS -> i18N.get(GPKWordTranslation.MORE_SECTION_NOTIFICATIONS)
            PRIZES -> i18N.get(GPKWordTranslation.MORE_SECTION_PRIZES)
            PROMOTIONS -> i18N.get(GPKWordTranslation.MORE_SECTION_PROMOTIONS)
            RULES -> i18N.get(GPKWordTranslation.MORE_SECTION_RULES)
        }
}
