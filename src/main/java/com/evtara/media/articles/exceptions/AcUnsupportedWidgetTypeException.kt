package com.evtara.media.articles.exceptions

/**
 * Carries the role that had no matching widget type.
 */
data class AcUnsupportedWidgetTypeException(val role: String) :
    Throwable("$role unsupported widget type")
