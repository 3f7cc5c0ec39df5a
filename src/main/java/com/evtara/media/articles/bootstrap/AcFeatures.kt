package com.evtara.media.articles.bootstrap

/**
 * Both features default to off, so a host must opt in explicitly.
 */
data class AcFeatures(
    val papiEnabled: Boolean = false,
    val bookmarksEnabled: Boolean = false
)
