package com.evtara.media.articles.exceptions

/**
 * Carries the role that had no matching embed type.
 */
data class AcUnsupportedEmbedTypeException(val role: String) :
    Throwable("$role unsupported embed type")
