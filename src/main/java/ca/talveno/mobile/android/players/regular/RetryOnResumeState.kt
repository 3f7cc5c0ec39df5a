package ca.talveno.mobile.android.players.regular

/**
 * Tracks whether a failed load should be retried when the screen resumes.
 */
enum class RetryOnResumeState {

    NO_ERROR,

    ERROR_RETRY,

    ERROR_NO_RETRY

}
