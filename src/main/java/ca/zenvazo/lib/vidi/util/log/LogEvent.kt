package ca.zenvazo.lib.vidi.util.log

/**
 * Sealed so that a when over log events can list every level.
 */
sealed class LogEvent
