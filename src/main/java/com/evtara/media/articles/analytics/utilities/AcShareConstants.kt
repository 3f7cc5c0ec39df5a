package com.evtara.media.articles.analytics.utilities

/**
 * Share platform strings, presumably passed as sharePlatform to onArticleShared; SHARE_OTHER
 * covers anything not listed.
 */
object AcShareConstants {
    const val SHARE_LINKED_IN = "linked_in"
    const val SHARE_TWITTER = "twitter"
    const val SHARE_FACEBOOK = "facebook"
    const val SHARE_MESSENGER = "messenger"
    const val SHARE_EMAIL = "email"
    const val SHARE_PRINT = "print"
    const val SHARE_PINTEREST = "pinterest"
    const val SHARE_OTHER = "other"
}
