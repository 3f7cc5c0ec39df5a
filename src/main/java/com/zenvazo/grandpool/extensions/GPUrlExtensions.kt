package com.zenvazo.grandpool.extensions

import io.ktor.http.Url

/**
 * Replaces slashes, dots and exclamation marks with hyphens, e.g. "/a/b.json" becomes "-a-b-json".
 */
fun Url.encodedPathSanitizedForFilename(): String {
  return encodedPath.replace("[/.!]".toRegex(), "-")
}
