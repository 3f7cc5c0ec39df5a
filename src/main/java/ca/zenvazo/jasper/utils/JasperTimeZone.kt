package ca.zenvazo.jasper.utils

import java.util.TimeZone

/** The device's time zone id (e.g. "America/Toronto"), as the PAPI tz parameter takes it. */
class JasperTimeZone {
    /**
     * Returns the zone id, not its display name or current offset.
     */
    fun getTimezone(): String = TimeZone.getDefault().id
}
