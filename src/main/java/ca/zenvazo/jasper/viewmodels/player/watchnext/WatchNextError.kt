package ca.zenvazo.jasper.viewmodels.player.watchnext

/**
 * The message comes from the cause; the cause itself is not kept on the error.
 */
class WatchNextError(watchNextErrorCause: WatchNextErrorCause) : Throwable(watchNextErrorCause.message)
