package com.evtara.media.sdk.date

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier.EN_CA
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier.FR_CA

enum class LocalizedDateTimeFormat {
    // MM/dd/yyyy or yyyy-MM-dd
    RegularDate,

    // Mar 18, 2022 or 18 Mar 2022
    AbbreviatedMonthWithYearAndDay,

    // March 18, 2022 or 18 March 2022
    LongDateMonthDayYear,

    // Mar 18 or 18 Mar
    AbbreviatedMonthAndDay,

    // Fri, Mar 18 or Fri 18 Mar
    ShortDate,

    // Fri, Mar 18 or Fri 18 Mar
    ShortDateDoubleDigitsDay,

    // Fri, Mar 18 2022 or Fri 18 Mar 2022
    ShortDateWithYear,

    // Friday, Mar 18 2022 or Friday 18 Mar 2022
    LongDate,

    // Friday, March 18 2022 or Friday 18 March 2022
    LongDateFull,

    // Friday, March 18 or Friday 18 March
    MonthDate,

    // am or pm
    AmPm,

    // 2:14 or 14h14
    Time,

    // 2:14 AM or 14h14
    TimeAmPm,

    // 2:14 AM EST or 14h14 EST
    TimeTimezone,

    /**
     * No sample comment here; the patterns below hold a date, a time and a quoted connector word.
     */
    LongDateTimeWithTimezone,
    ;

    /**
     * Returns a date pattern string; letters inside single quotes are printed literally, not read
     * as fields.
     */
    fun stringFormat(localeIdentifier: LocaleIdentifier): String =
        when (this) {
            RegularDate ->
                when (localeIdentifier) {
                    EN_CA -> "MM/dd/yyyy"
                    FR_CA -> "yyyy-MM-dd"
                }

            AbbreviatedMonthWithYearAndDay ->
                when (localeIdentifier) {
                    EN_CA -> "MMM dd, YYYY"
                    FR_CA -> "dd MMM YYYY"
                }
            LongDateMonthDayYear ->
                when (localeIdentifier) {
                    EN_CA -> "MMMM dd, YYYY"
                    FR_CA -> "dd MMMM YYYY"
                }
            AbbreviatedMonthAndDay ->
                when (localeIdentifier) {
                    EN_CA -> "MMM d"
                    FR_CA -> "d MMM"
                }
            ShortDate ->
                when (localeIdentifier) {
                    EN_CA -> "EEE, MMM d"
                    FR_CA -> "EEE d MMM"
                }
            ShortDateDoubleDigitsDay ->
                when (localeIdentifier) {
                    EN_CA -> "EEE, MMM dd"
                    FR_CA -> "EEE dd MMM"
                }
            ShortDateWithYear ->
                when (localeIdentifier) {
                    EN_CA -> "EEE, MMM d YYYY"
                    FR_CA -> "EEE d MMM YYYY"
                }
            LongDate -> when (localeIdentifier) {
                EN_CA -> "EEEE, MMM d YYYY"
                FR_CA -> "EEEE d MMM yyyy"
            }
            LongDateFull -> when (localeIdentifier) {
                EN_CA -> "EEEE, MMMM d YYYY"
                FR_CA -> "EEEE d MMMM YYYY"
            }
            MonthDate -> when (localeIdentifier) {
                EN_CA -> "EEEE, MMMM d"
                FR_CA -> "EEEE d MMMM"
            }
            // FR_CA yields an empty pattern because its time patterns use the 24-hour HH field,
            // which has no am/pm marker.
            AmPm -> when (localeIdentifier) {
                EN_CA -> "a"
                FR_CA -> ""
            }
            Time -> when (localeIdentifier) {
                EN_CA -> "h:mm"
                // 'h' is a quoted literal, so 14:14 renders as "14h14"; HH keeps two digits, so
                // 9:05 renders as "09h05".
                FR_CA -> "HH'h'mm"
            }
            TimeAmPm -> when (localeIdentifier) {
                // FR_CA matches Time because 24-hour output needs no am/pm suffix.
                EN_CA -> "h:mm a"
                FR_CA -> "HH'h'mm"
            }
            TimeTimezone -> when (localeIdentifier) {
                EN_CA -> "h:mm a z"
                FR_CA -> "HH'h'mm z"
            }
            // Quoted 'at' and 'à' are printed as words, e.g. "Mar 18, 2022 at 2:14 PM" or "18 mars
            // 2022 à 14h14".
            LongDateTimeWithTimezone -> when (localeIdentifier) {
                EN_CA -> "MMM dd, YYYY 'at' h:mm a"
                FR_CA -> "dd MMM YYYY 'à' HH'h'mm"
            }
        }
}
