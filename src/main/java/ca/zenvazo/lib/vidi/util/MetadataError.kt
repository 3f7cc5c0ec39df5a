package ca.zenvazo.lib.vidi.util

/** The error body of a failed metadata request, as Gson reads it. */
class MetadataError(val code: String, val message: String)
