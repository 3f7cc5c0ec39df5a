package com.evtara.media.articles.bootstrap

/**
 * Providers a host can block via blockedSharingProviders.
 */
enum class AcSharingProvider {
    FACEBOOK,
    INSTAGRAM,
    WHATSAPP
}
