package com.dralanor.trikot.datasources

/**
 * State of a value being loaded: pending (loading, maybe with the last known value), data, or error
 * (maybe with the last known value).
 */
sealed class DataState<out T, out E> {
    /**
     * A null value means no last value is known, so a nullable T cannot be told apart from a
     * missing value.
     */
    data class Pending<out T, out E>(val value: T? = null) : DataState<T, E>()
    data class Data<out T, out E>(val value: T) : DataState<T, E>()
    data class Error<out T, out E>(val error: E, val value: T? = null) : DataState<T, E>()

    /** A pending state that already holds a value counts only when [pendingIfDataIsAvailable]. */
    fun isPending(pendingIfDataIsAvailable: Boolean = true): Boolean =
        this is Pending && (pendingIfDataIsAvailable || value == null)

    /** An error state that still holds a value counts only when [errorIfDataIsAvailable]. */
    fun isError(errorIfDataIsAvailable: Boolean = true): Boolean =
        this is Error && (errorIfDataIsAvailable || value == null)

    /** True for data, and for a pending (if [fetching]) or error (if [failed]) state that still holds a value. */
    fun hasData(fetching: Boolean = true, failed: Boolean = true): Boolean = when (this) {
        is Data -> true
        is Pending -> fetching && value != null
        is Error -> failed && value != null
    }

    /**
     * Factories typed as DataState, so variables and when branches infer the base type rather than
     * a subclass.
     */
    companion object {
        fun <T, E> pending(value: T? = null): DataState<T, E> = Pending(value)
        fun <T, E> data(value: T): DataState<T, E> = Data(value)
        fun <T, E> error(error: E, value: T? = null): DataState<T, E> = Error(error, value)
    }
}
