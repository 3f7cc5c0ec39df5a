package ca.zenvazo.jasper.advertising

/**
 * Load progress of a display ad request.
 */
enum class JasperDisplayAdLoadingState {
    PENDING,
    SUCCESS,
    FAILURE
}
