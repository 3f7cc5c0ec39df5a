package com.evtara.media.articles.usecase

/**
 * Maps a web url to an app deep link, or null when no rule matches.
 */
interface AcDeepLinkUseCase {
    fun getDeepLink(url: String): String?
}
