package ca.zenvazo.jasper.viewmodels.player.watchnext

/**
 * Cause of a [WatchNextError], carrying the error message.
 */
enum class WatchNextErrorCause(val message: String) {
    BRAND_NOT_SUPPORTED("No watch next call possible because the brand does not support it"),
    CONTENT_TYPE_NOT_SUPPORTED("No Watch next because the content type is not supported"),
    DISABLED("No watch next call because the feature is disabled"),
    EMPTY_LIST("No watch next because the list is empty"),
    IS_LIVE("No watch next call because the content is live"),
}
