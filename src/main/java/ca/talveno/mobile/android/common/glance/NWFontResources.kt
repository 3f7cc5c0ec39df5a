package ca.talveno.mobile.android.common.glance

import ca.talveno.mobile.android.R

object NWFontResources {
    private val frankMediumFontRes: Int = R.font.frank_medium
    private val frankBoldFontRes: Int = R.font.frank_bold
    /**
     * Both alternate fonts resolve to the frank faces, so the alternate and condensed getters
     * return the same resource IDs.
     */
    private val alternateFontMediumRes: Int = frankMediumFontRes
    private val alternateFontBoldRes: Int = frankBoldFontRes

    val alternateFontMediumFont: Int
        get() = alternateFontMediumRes

    val alternateFontBoldFont: Int
        get() = alternateFontBoldRes

    val alternateCondensedBoldFont: Int
        get() = frankBoldFontRes

    val alternateCondensedMediumFont: Int
        get() = frankMediumFontRes
}
