@file:JvmName("ColorsKt")

package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.constants.Colors
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.dralanor.trikot.viewmodels.properties.Color

// Colors listed as exceptions fall back to the default stat bar color
fun Color.replaceExceptions(): Color {
    // Matching is by hex string, so equal colours built different ways still match.
    if (Colors.STAT_BAR_COLOR_EXCEPTIONS.any { it.hex() == hex() }) {
        return Colors.DEFAULT_STAT_BAR_COLOR
    }
    return this
}

/**
 * Null team info or null hex falls back to the default colour. The result then passes the
 * exception filter as well.
 */
fun ComparativeStatsData.TeamInfoData?.resolveColor(): Color {
    return this?.hexColor.toColor(Colors.DEFAULT_STAT_BAR_COLOR).replaceExceptions()
}
