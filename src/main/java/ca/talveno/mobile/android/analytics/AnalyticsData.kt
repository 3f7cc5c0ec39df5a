package ca.talveno.mobile.android.analytics

/**
 * Data structure containing information on a specific analytics call.
 *
 * @property title Name of analytics information set
 * @property data A map of values for the associated analytic call.
 *
 */
data class AnalyticsData(val title: String, val data: Map<String, Any>)
