package com.evtara.media.sdk.extensions

import io.ktor.http.Url

/**
 * Returns the Url's encoded path with each '/', '.' and '!' character replaced by '-'
 *
 * Ex.
 * Input: "https://www.example/fr/page/live-tv"
 * Output:  "-fr-page-live-tv"
 */
internal fun Url.encodedPathSanitizedForFilename(): String {
    // Only the encoded path is used, so the query and fragment never appear in the name.
    return encodedPath.replace("[/.!]".toRegex(), "-")
}
