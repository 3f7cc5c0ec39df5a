package com.evtara.media.sdk.date

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier.EN_CA
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier.FR_CA

enum class LocalizedDateRangeFormat {
    AbbreviatedMonthAndDay;

    /**
     * Both whens are exhaustive, so adding a LocaleIdentifier value fails to compile until every
     * format gives a pattern for it.
     */
    fun stringFormat(localeIdentifier: LocaleIdentifier): RangeFormats =
        when (this) {
            AbbreviatedMonthAndDay ->
                when (localeIdentifier) {
                    EN_CA -> RangeFormats(
                        default = "MMM d - " to "d",
                        long = "MMM d - " to "MMM d",
                    )
                    FR_CA -> RangeFormats(
                        default = "d - " to "d MMM",
                        long = "d MMM - " to "d MMM",
                    )
                }
        }

    /**
     * first of each pair formats the range start and carries the separator, second formats the
     * end. default leaves the month on one side only, e.g. EN "Mar 18 - 20"; long writes both
     * months, e.g. "Mar 30 - Apr 2".
     */
    data class RangeFormats(
        val default: Pair<String, String>,
        val long: Pair<String, String>,
    )
}
