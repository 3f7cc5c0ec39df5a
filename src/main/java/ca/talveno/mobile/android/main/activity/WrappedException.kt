package ca.talveno.mobile.android.main.activity

/**
 * Wraps a throwable, keeping its message.
 */
internal class WrappedException(throwable: Throwable) : Exception(throwable.message, throwable)
