package ca.talveno.mobile.android.common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Drops the alpha byte: only red, green and blue are kept, so a translucent resource becomes
 * opaque. For 0x80FF8000 the result is Color(255, 128, 0).
 */
fun Context.getCommonColorFromResource(@ColorRes colorRes: Int): Color {
    val color = ContextCompat.getColor(this, colorRes)
    return Color(
        color shr 16 and 0xFF,
        color shr 8 and 0xFF,
        color shr 0 and 0xFF
    )
}

/**
 * Maps each shared color name onto an app color resource, and several names deliberately share one
 * resource, such as brand red.
 */
fun Context.getCommonColorFromResource(colorResource: ZenvaZoColorResource): Color {
    val colorResId = when (colorResource) {
        // NONE resolves to transparent, whose alpha is then lost by the Int overload, so it yields
        // black.
        ZenvaZoColorResource.NONE -> android.R.color.transparent
        ZenvaZoColorResource.BRAND_RED -> R.color.brandRedColor
        ZenvaZoColorResource.BASEBALL_DIAMOND_GREY -> R.color.septenaryImageTintColor
        ZenvaZoColorResource.BASEBALL_DIAMOND_RED -> R.color.brandRedColor
        ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_DEFAULT -> R.color.quinaryBackgroundColor
        ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_DEFAULT -> R.color.primaryTextColor
        ZenvaZoColorResource.CRITICAL_CONDITION_BACKGROUND_COLOR_HIGHLIGHTED -> R.color.brandRedColor
        ZenvaZoColorResource.CRITICAL_CONDITION_TEXT_COLOR_HIGHLIGHTED -> R.color.quaternaryTextColor
        ZenvaZoColorResource.SHOOTOUT -> R.color.primaryTextColor
        ZenvaZoColorResource.SHOOTOUT_LIGHT -> R.color.quaternaryTextColor
        ZenvaZoColorResource.SOCCER_CARD_RED -> R.color.brandRedColor
        ZenvaZoColorResource.SOCCER_CARD_YELLOW -> R.color.brandYellowColor
        ZenvaZoColorResource.STATS_TABLE_DARK_GREY -> R.color.primaryTextColor
        ZenvaZoColorResource.STATS_TABLE_HEADER -> R.color.primaryTextColor
        ZenvaZoColorResource.STATS_TABLE_POSITIVE -> R.color.brandGreenColor
        ZenvaZoColorResource.STATS_TABLE_NEGATIVE -> R.color.brandRedColor
        ZenvaZoColorResource.TIMELINE_PAST_LINE -> R.color.brandGreenColor
        ZenvaZoColorResource.TIMELINE_FUTURE_LINE -> R.color.secondaryDividerColor
        ZenvaZoColorResource.TIMELINE_PROGRESS_INDICATOR -> R.color.brandGreenColor
        ZenvaZoColorResource.PRIMARY_BACKGROUND -> R.color.primaryBackgroundColor
        else -> throw NoWhenBranchMatchedException()
    }

    return getCommonColorFromResource(colorResId)
}
