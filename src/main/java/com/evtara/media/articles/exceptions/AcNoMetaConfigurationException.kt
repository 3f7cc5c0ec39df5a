package com.evtara.media.articles.exceptions

/**
 * Single shared instance, so its stack trace is captured only once.
 */
object AcNoMetaConfigurationException : Throwable("No meta configuration content")
