package com.zenvazo.grandpool.date

import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier

enum class GPLocalizedDateTimeFormat {

    /**
     * French puts the day before the month, e.g. "lun., 3 mars" versus "Mon, Mar 3".
     */
    GPShortDate {
        override fun stringFormat(localeIdentifier: GPLocaleIdentifier): String {
            return when (localeIdentifier) {
                GPLocaleIdentifier.FR_CA -> {
                    "EEE, d MMM"
                }

                GPLocaleIdentifier.EN_CA -> {
                    "EEE, MMM d"
                }
            }
        }
    },
    GPSimpleDate {
        override fun stringFormat(localeIdentifier: GPLocaleIdentifier): String {
            return when (localeIdentifier) {
                GPLocaleIdentifier.FR_CA -> {
                    "dd MMMM yyyy"
                }

                GPLocaleIdentifier.EN_CA -> {
                    "MMMM dd yyyy"
                }
            }
        }
    },
    /**
     * Both locales share one pattern; the locale set on the formatter still changes the marker
     * text.
     */
    GPSimpleTimeWithMarker {
        override fun stringFormat(localeIdentifier: GPLocaleIdentifier): String {
            return when (localeIdentifier) {
                GPLocaleIdentifier.FR_CA -> {
                    "hh:mm a"
                }

                GPLocaleIdentifier.EN_CA -> {
                    "hh:mm a"
                }
            }
        }
    },
    /**
     * Twelve-hour clock with marker in both locales; only the day and month order differ.
     */
    GPLongDateTimeWithMarker {
        override fun stringFormat(localeIdentifier: GPLocaleIdentifier): String {
            return when (localeIdentifier) {
                GPLocaleIdentifier.FR_CA -> {
                    "d MMMM hh:mm a"
                }

                GPLocaleIdentifier.EN_CA -> {
                    "MMMM d hh:mm a"
                }
            }
        }
    };

    /**
     * Each constant must cover every locale identifier, since when over the enum has no else
     * branch.
     */
    abstract fun stringFormat(localeIdentifier: GPLocaleIdentifier): String
}
