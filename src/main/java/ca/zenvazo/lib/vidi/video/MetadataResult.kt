package ca.zenvazo.lib.vidi.video

/**
 * Sealed: callers can match MetadataSuccess and MetadataFailure exhaustively.
 */
sealed class MetadataResult
