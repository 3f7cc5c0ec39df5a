package com.welredor.android.debug

/**
 * Each entry selects debug actions for a view; text is the display label, and TARGETING is
 * labelled "Impressions" while matching only AdRequest actions.
 */
enum class Filter(val text: String) {
    ALL("All"),
    EVENTS("Events"),
    IDENTITY("Identities"),
    TARGETING("Impressions"),
    COHORTS("Cohorts"),
    ;

    /**
     * A getter builds a fresh predicate on each read; ALL accepts every action.
     */
    val instanceFilter: (DebugAction) -> Boolean get() =
        when (this) {
            ALL -> { _ -> true }
            EVENTS -> { action -> action is EventTracked || action is EventPublished }
            IDENTITY -> { action -> action is Identification || action is IdentityPublished }
            TARGETING -> { action -> action is AdRequest }
            COHORTS -> { action -> action is CohortUpdate }
        }
}
