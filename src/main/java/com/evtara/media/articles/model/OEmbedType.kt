package com.evtara.media.articles.model

import com.evtara.media.articles.localization.AcKWordTranslation
import com.dralanor.trikot.kword.KWordKey

/**
 * Social embeds loaded through an oEmbed endpoint.
 */
enum class OEmbedType {
    /**
     * The three mappings below are exhaustive whens with no else, so a new case does not compile
     * until each one handles it.
     */
    TWITTER, TIKTOK, FACEBOOK_POST, FACEBOOK_VIDEO, INSTAGRAM, SPOTIFY,
}

val OEmbedType.oEmbedApiUrl: String
    get() = when (this) {
        OEmbedType.TWITTER -> "https://publish.twitter.com/oembed"
        OEmbedType.TIKTOK -> "https://www.tiktok.com/oembed"
        // The Facebook kinds and Instagram all go through the Graph API, each with its own
        // endpoint.
        OEmbedType.FACEBOOK_POST -> "https://graph.facebook.com/v18.0/oembed_post"
        OEmbedType.FACEBOOK_VIDEO -> "https://graph.facebook.com/v18.0/oembed_video"
        OEmbedType.INSTAGRAM -> "https://graph.facebook.com/v18.0/instagram_oembed"
        OEmbedType.SPOTIFY -> "https://open.spotify.com/oembed"
    }

/**
 * Base URL the embed's html is loaded under, so its relative links and scripts resolve.
 */
val OEmbedType.baseUrl: String
    get() = when (this) {
        OEmbedType.TWITTER -> "https://twitter.com"
        OEmbedType.TIKTOK -> "https://www.tiktok.com"
        // Posts and videos share one base url and, below, one label.
        OEmbedType.FACEBOOK_POST, OEmbedType.FACEBOOK_VIDEO -> "https://www.facebook.com"
        OEmbedType.INSTAGRAM -> "https://www.instagram.com"
        OEmbedType.SPOTIFY -> "https://open.spotify.com"
    }

fun OEmbedType.toTranslationKey(): KWordKey = when (this) {
    OEmbedType.TWITTER -> AcKWordTranslation.AC_SOCIAL_TWITTER
    OEmbedType.TIKTOK -> AcKWordTranslation.AC_SOCIAL_TIKTOK
    OEmbedType.FACEBOOK_POST, OEmbedType.FACEBOOK_VIDEO -> AcKWordTranslation.AC_SOCIAL_FACEBOOK
    OEmbedType.INSTAGRAM -> AcKWordTranslation.AC_SOCIAL_INSTAGRAM
    OEmbedType.SPOTIFY -> AcKWordTranslation.AC_SOCIAL_SPOTIFY
}
