package com.evtara.media.articles.bootstrap

/**
 * Lets shared code branch on the host platform.
 */
enum class AcPlatform {
    ANDROID,
    IOS
}
