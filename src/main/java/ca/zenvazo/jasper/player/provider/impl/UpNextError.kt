package ca.zenvazo.jasper.player.provider.impl

/**
 * Carries the cause so callers can tell the reason apart; the message comes from the cause.
 */
class UpNextError(val upNextErrorCause: UpNextErrorCause) : Throwable(upNextErrorCause.message)
