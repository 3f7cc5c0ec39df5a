package ca.talveno.mobile.android.common

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.ParcelableSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.um.common.UmAndroidTextAppearanceSpanResourceProvider
import com.evtara.media.um.resource.UmTextAppearanceResource
import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource
import com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceProvider

/**
 * Maps text appearance resources to Android spans; UM resources go to their own provider, and
 * resources of any other unknown type give null.
 */
internal class AndroidTextAppearanceSpanResourceProvider : TextAppearanceSpanResourceProvider {
    private val umSpanResourceProvider = UmAndroidTextAppearanceSpanResourceProvider()

    /**
     * Builds a fresh span on every call, so spans are never shared between texts.
     */
    private fun createTextAppearanceSpan(@StyleRes resource: Int, context: Context): TextAppearanceSpan {
        return TextAppearanceSpan(context, resource)
    }

    /**
     * Returns null below API 28 or when the style has no loadable font; callers must handle a
     * missing span.
     */
    private fun createTypefaceSpan(@StyleRes resource: Int, context: Context): TypefaceSpan? {
        // TypefaceSpan(Typeface) is only available from API 28
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null

        // A style without fontFamily gives no span at all, so callers keep whatever typeface the
        // view already uses.
        val fontFamilyResId = resolveFontFamilyResourceId(context, resource) ?: return null

        // ResourcesCompat.getFont can return null when the font cannot be loaded, and then no span
        // is produced.
        return ResourcesCompat.getFont(context, fontFamilyResId)?.let { font ->
            TypefaceSpan(Typeface.create(font, Typeface.NORMAL))
        }
    }

    /**
     * Reads android:fontFamily from the given style resource, for example a style with fontFamily
     * set to a font resource yields that font's id.
     */
    private fun resolveFontFamilyResourceId(context: Context, @StyleRes styleResId: Int): Int? {
        val resourceId =
            context.obtainStyledAttributes(styleResId, intArrayOf(android.R.attr.fontFamily)).let { styledAttributes ->
                styledAttributes.getResourceId(0, -1).also {
                    // The TypedArray is recycled right after the single read; using
                    // styledAttributes after this point is invalid.
                    styledAttributes.recycle()
                }
            }

        // getResourceId returns the -1 default when the style sets no fontFamily, so -1 becomes
        // null here.
        return resourceId.takeIf { it != -1 }
    }

    /**
     * Branch order matters: none and UM resources are resolved before the Bell Media type check,
     * so UM resources never reach the Bell Media cases below.
     */
    override fun spanFromResource(resource: TextAppearanceResource, context: Context): ParcelableSpan? {
        return when {
            // The none resource means no styling, so it gives null rather than a span.
            resource == TextAppearanceResource.none -> null
            resource is UmTextAppearanceResource -> umSpanResourceProvider.spanFromResource(resource, context)
            // Resources of an unknown type give null instead of throwing; only unmapped Bell Media
            // values reach the throwing else branch.
            resource !is ZenvaZoTextAppearanceResource -> null
            // Inline and non-inline variants share one style, so both render the same here.
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES || resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_INLINE -> createTextAppearanceSpan(
                R.style.GameStatusTimeHoursMinutes,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_LIGHT || resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_INLINE_LIGHT -> createTextAppearanceSpan(
                R.style.GameStatusTimeHoursMinutesLight,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM || resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_INLINE -> createTextAppearanceSpan(
                R.style.GameStatusTimeAmPm,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_LIGHT || resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_INLINE_LIGHT -> createTextAppearanceSpan(
                R.style.GameStatusTimeAmPmLight,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE -> createTextAppearanceSpan(R.style.GameStatusScore, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_LIGHT -> createTextAppearanceSpan(R.style.GameStatusScoreLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT -> createTextAppearanceSpan(R.style.GameStatusScoreShootout, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SCORE_SHOOTOUT_LIGHT -> createTextAppearanceSpan(R.style.GameStatusScoreShootoutLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_NOT_ENDED -> createTextAppearanceSpan(R.style.GameStatusTimeNotEnded, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_NOT_ENDED_LIGHT -> createTextAppearanceSpan(
                R.style.GameStatusTimeNotEndedLight,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_ENDED -> createTextAppearanceSpan(R.style.GameStatusTimeEnded, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_ENDED_LIGHT -> createTextAppearanceSpan(
                R.style.GameStatusTimeEndedLight,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS -> createTextAppearanceSpan(R.style.GameStatusSeriesStatus, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS_LIGHT -> createTextAppearanceSpan(R.style.GameStatusSeriesStatusLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION -> createTextAppearanceSpan(
                R.style.GameStatusTeamSpecialCondition,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_SPECIAL_CONDITION_EXTRA -> createTextAppearanceSpan(
                R.style.GameStatusTeamSpecialConditionExtra,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_BASEBALL_TITLE_FIRST_HALF -> createTextAppearanceSpan(
                R.style.GameStatusBaseballTitleFirstHalf,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_BASEBALL_TITLE_SECOND_HALF -> createTextAppearanceSpan(
                R.style.GameStatusBaseballTitleSecondHalf,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE -> createTextAppearanceSpan(R.style.GameStatusEventTitle, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE_LIGHT -> createTextAppearanceSpan(R.style.GameStatusEventTitleLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME -> createTextAppearanceSpan(R.style.GameStatusTeamName, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_LIGHT -> createTextAppearanceSpan(R.style.GameStatusTeamNameLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_BOLD -> createTextAppearanceSpan(R.style.GameStatusTeamNameBold, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_LIGHT_BOLD -> createTextAppearanceSpan(
                R.style.GameStatusTeamNameLightBold,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD -> createTextAppearanceSpan(R.style.GameStatusTeamRecord, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_LIGHT -> createTextAppearanceSpan(R.style.GameStatusTeamRecordLight, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_BOLD -> createTextAppearanceSpan(R.style.GameStatusTeamRecordBold, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_LIGHT_BOLD -> createTextAppearanceSpan(
                R.style.GameStatusTeamRecordLightBold,
                context
            )
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_INLINE -> createTextAppearanceSpan(R.style.GameStatusTeamRecordInline, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_INLINE_LIGHT -> createTextAppearanceSpan(
                R.style.GameStatusTeamRecordInlineLight,
                context
            )
            resource == ZenvaZoTextAppearanceResource.PER_PERIOD_WIDGET_PLAY_DESCRIPTION -> createTextAppearanceSpan(
                R.style.PerPeriodWidgetPlayDescription,
                context
            )
            resource == ZenvaZoTextAppearanceResource.PER_PERIOD_WIDGET_PLAY_TITLE -> createTextAppearanceSpan(R.style.PerPeriodWidgetPlayTitle, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL -> createTextAppearanceSpan(R.style.SinglePlayerDateLabel, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT -> createTextAppearanceSpan(R.style.SinglePlayerDateLabelLight, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT -> createTextAppearanceSpan(R.style.SinglePlayerDateText, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT -> createTextAppearanceSpan(R.style.SinglePlayerDateTextLight, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_LIVE_TEXT -> createTextAppearanceSpan(R.style.SinglePlayerLiveText, context)
            resource == ZenvaZoTextAppearanceResource.SINGLE_PLAYER_LIVE_TEXT_LIGHT -> createTextAppearanceSpan(R.style.SinglePlayerLiveTextLight, context)
            resource == ZenvaZoTextAppearanceResource.IMMERSIVE_ELIGIBILITY_DIALOG_LINK -> createTextAppearanceSpan(R.style.EligibilityDialogLink, context)
            // Title and subtitle share the same ScoreboardDate style; the selected pair below
            // shares ScoreboardDateSelected in the same way.
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE || resource == ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE -> createTextAppearanceSpan(
                R.style.ScoreboardDate,
                context
            )
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_TITLE_SELECTED || resource == ZenvaZoTextAppearanceResource.SCOREBOARD_DATE_SUBTITLE_SELECTED -> createTextAppearanceSpan(
                R.style.ScoreboardDateSelected,
                context
            )
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TITLE_LIVE -> createTextAppearanceSpan(R.style.ScoreboardTennisTitleLive, context)
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TITLE_ENDED -> createTextAppearanceSpan(R.style.ScoreboardTennisTitleEnded, context)
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE -> createTextAppearanceSpan(R.style.ScoreboardTennisScore, context)
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_SCORE_WINNER -> createTextAppearanceSpan(R.style.ScoreboardTennisScoreWinner, context)
            // Plain SuperscriptSpan with no style; only the winner variant below also gets a text
            // appearance.
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_SUPERSCRIPT -> SuperscriptSpan()
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_SUPERSCRIPT_WINNER -> createTextAppearanceSpan(
                R.style.ScoreboardTennisSuperscriptWinner,
                context
            )
            resource == ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TIE_BREAK_STYLE -> createTextAppearanceSpan(R.style.ScoreboardTennisTieBreak, context)
            resource == ZenvaZoTextAppearanceResource.FEED_GAME_STATUS_TITLE -> createTextAppearanceSpan(R.style.FeedGameStatusContrast, context)
            resource == ZenvaZoTextAppearanceResource.FEED_GAME_STATUS_TITLE_LIGHT -> createTextAppearanceSpan(R.style.FeedGameStatusContrastLight, context)
            resource == ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_DIGITS -> createTextAppearanceSpan(R.style.TeamStatsOrdinalNumberDigits, context)
            resource == ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_LETTERS -> createTextAppearanceSpan(
                R.style.TeamStatsOrdinalNumberLetters,
                context
            )
            // Only raises the baseline; size and colour come from any other span applied to the
            // same text.
            resource == ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_LETTERS_SUPERSCRIPT -> SuperscriptSpan()
            resource == ZenvaZoTextAppearanceResource.MANAGE_FAVOURITES_COUNT -> createTextAppearanceSpan(R.style.ManageFavouritesCount, context)
            resource == ZenvaZoTextAppearanceResource.PLAYER_DETAILS_STAT -> createTextAppearanceSpan(R.style.PlayerDetailsStat, context)
            resource == ZenvaZoTextAppearanceResource.STATS_EXTRA_BLOCK_TITLE -> createTextAppearanceSpan(R.style.StatsExtraBlockTitle, context)
            resource == ZenvaZoTextAppearanceResource.STATS_EXTRA_ROW_TITLE -> createTextAppearanceSpan(R.style.StatsExtraRowTitle, context)
            resource == ZenvaZoTextAppearanceResource.WIN_PROBABILITY_PLAY_TITLE -> createTextAppearanceSpan(R.style.WinProbabilityPlayTitle, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_ERROR_DARK_TEXT -> createTextAppearanceSpan(R.style.GameStatusErrorDarkText, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_ERROR_LIGHT_TEXT -> createTextAppearanceSpan(R.style.GameStatusErrorLightText, context)
            // Dark and light retry texts both map to GameStatusRetryText, so they look the same in
            // either theme.
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_RETRY_DARK_TEXT -> createTextAppearanceSpan(R.style.GameStatusRetryText, context)
            resource == ZenvaZoTextAppearanceResource.GAME_STATUS_RETRY_LIGHT_TEXT -> createTextAppearanceSpan(R.style.GameStatusRetryText, context)
            resource == ZenvaZoTextAppearanceResource.BETTING_SPREAD_POINTS_TEXT -> createTextAppearanceSpan(R.style.BettingSpreadPoints, context)
            resource == ZenvaZoTextAppearanceResource.BETTING_SPREAD_MONEY_TEXT -> createTextAppearanceSpan(R.style.BettingSpreadMoney, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_BETTING_OVER -> createTextAppearanceSpan(R.style.BettingOver, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_BETTING_UNDER -> createTextAppearanceSpan(R.style.BettingUnder, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_BIO_VALUE -> createTextAppearanceSpan(R.style.BioValue, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_BIO_NEGATIVE -> createTextAppearanceSpan(R.style.BioNegative, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_BIO_POSITIVE -> createTextAppearanceSpan(R.style.BioPositive, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_TRACK_INFO_VALUE -> createTextAppearanceSpan(R.style.TrackInfoValue, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_TRACK_INFO_SUFFIX -> createTextAppearanceSpan(R.style.TrackInfoSuffix, context)
            // Superscript shifts the baseline only, with no text appearance style applied.
            resource == ZenvaZoTextAppearanceResource.WIDGET_TABLE_SUPERSCRIPT -> SuperscriptSpan()
            resource == ZenvaZoTextAppearanceResource.WIDGET_TAB_SELECTED -> createTextAppearanceSpan(R.style.WidgetTabSelected, context)
            resource == ZenvaZoTextAppearanceResource.WIDGET_TAB_DEFAULT -> createTextAppearanceSpan(R.style.WidgetTabDefault, context)
            resource == ZenvaZoTextAppearanceResource.IAP_BILLING_CYCLE -> createTextAppearanceSpan(R.style.IAPBillingCycle, context)
            resource == ZenvaZoTextAppearanceResource.IAP_PRICE -> createTextAppearanceSpan(R.style.IAPPrice, context)
            resource == ZenvaZoTextAppearanceResource.IAP_TAB_SELECTED -> createTextAppearanceSpan(R.style.IAPTabSelected, context)
            // Every new Bell Media resource value needs a branch above, or the else branch below
            // throws NoWhenBranchMatchedException at runtime.
            resource == ZenvaZoTextAppearanceResource.IAP_TAB_DEFAULT -> createTextAppearanceSpan(R.style.IAPTabDefault, context)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only IAP_BILLING_CYCLE and IAP_PRICE yield a typeface span; every other resource, including
     * UM ones, gives null. This is meant to sit alongside the TextAppearanceSpan, which does not
     * apply a custom font resource.
     */
    fun typefaceFontSpanFromResource(resource: TextAppearanceResource, context: Context): TypefaceSpan? {
        return when {
            resource == TextAppearanceResource.none -> null
            resource is UmTextAppearanceResource -> null
            resource !is ZenvaZoTextAppearanceResource -> null
            else ->
                when (resource) {
                    // These style ids must match the ones used in spanFromResource so the font
                    // agrees with the rest of the text appearance.
                    ZenvaZoTextAppearanceResource.IAP_BILLING_CYCLE -> R.style.IAPBillingCycle
                    ZenvaZoTextAppearanceResource.IAP_PRICE -> R.style.IAPPrice
                    else -> null
                }
        }
            ?.let { createTypefaceSpan(it, context) }
    }
}
