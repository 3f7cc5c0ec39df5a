package ca.zenvazo.jasper.utils

/**
 * Specifies different date formatting styles for [JasperDateFormatter].
 */
enum class JasperDateFormatterFormat {
    /**
     * Represents a long form date format (e.g., January 15, 2022).
     */
    LONG,

    /**
     * Represents a day of week and day part format (e.g., Thursday 5:00 PM).
     */
    DAY_PART,

    /**
     * Represents a human-readable date format (e.g., Jan 15, 2022).
     */
    MEDIUM,

    /**
     * Represents a numeric-only date format (e.g., 2022-01-15).
     */
    SHORT,

    /**
     * Represents the time of day in shortened version (e.g., 9:00 AM or 18h30).
     */
    TIME_OF_DAY_SHORT,

    /**
     * Represents a precise time of day version (e.g., 9:27:28 AM or 18:45:08).
     */
    TIME_OF_DAY_LONG
}
