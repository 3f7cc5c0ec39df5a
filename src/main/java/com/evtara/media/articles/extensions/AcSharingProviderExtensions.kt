package com.evtara.media.articles.extensions

import com.evtara.media.articles.bootstrap.AcSharingProvider

/**
 * Package names treated as belonging to each provider; the when must cover every provider, so
 * adding one needs a set here.
 */
fun AcSharingProvider.packages(): Set<String> {
    return when (this) {
        // Several apps share one provider, so all their packages are listed.
        AcSharingProvider.INSTAGRAM -> setOf("com.instagram.android", "com.instagram.layout", "com.instagram.barcelona")
        AcSharingProvider.FACEBOOK -> setOf("com.facebook.katana", "com.facebook.orca", "com.facebook.lite", "com.facebook.talk", "com.facebook.pages.app", "com.facebook.adsmanager", "com.facebook.workchat", "com.facebook.work", "com.facebook.creatorstudio", "com.facebook.stella", "com.facebook.bishop", "com.facebook.arstudio.player")
        AcSharingProvider.WHATSAPP -> setOf("com.whatsapp", "com.whatsapp.w4b")
    }
}
