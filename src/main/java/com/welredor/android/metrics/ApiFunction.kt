package com.welredor.android.metrics

/** The SDK functions whose calls are counted. */
enum class ApiFunction {
    /**
     * Names the call passed to trackApiCall.
     */
    ADD_REACTION_SEGMENTS,
}
