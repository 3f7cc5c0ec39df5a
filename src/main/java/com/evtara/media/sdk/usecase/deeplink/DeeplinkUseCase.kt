package com.evtara.media.sdk.usecase.deeplink

interface DeeplinkUseCase {

    /**
     * Returns the first template whose pattern matches the url with its tokens filled in, or null
     * when none match.
     */
    fun matchDeeplinkFromPattern(patterns: Map<String, String>, url: String): String?
}
