package com.evtara.media.sdk.preview

/**
 * Returning Nothing lets this stand in for any return type in preview members that are not meant
 * to run.
 */
fun PREVIEW(): Nothing = throw NotImplementedError("This has not been implemented for preview purposes")
