package ca.talveno.mobile.android.common.utils

import com.evtara.media.sdk.viewmodel.components.Ratio

/**
 * Formats as "width:height", for example 16 and 9 give "16:9".
 */
fun Ratio.toConstraintLayoutRatio() =
        "$width:$height"
