package ca.zenvazo.lib.shared.analytics.data

/**
 * What an analytics plugin needs to build its component: the key of its account.
 */
interface AnalyticsData {
    /**
     * Nullable, so a plugin may be given no key at all.
     */
    val key: String?
}
