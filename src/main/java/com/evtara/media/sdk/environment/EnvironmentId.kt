package com.evtara.media.sdk.environment

enum class EnvironmentId(val value: String) {
    PRODUCTION("production"),
    STAGING("staging"),
    QA("qa"),
    DEVELOPMENT("development");

    fun isProduction() = this == PRODUCTION

    companion object {
        /**
         * Throws NoSuchElementException when no entry has a matching value.
         */
        fun forValue(value: String) = EnvironmentId.values().first { it.value == value }
    }
}
