package com.welredor.android.common

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import io.reactivex.Completable

/**
 * Converts an Optional Throwable into an [Completable] that will
 * complete if no error has occurred, or will emit an error if one is present.
 */
internal object ErrorToCompletable : (Option<Throwable>) -> Completable {

    /**
     * Covers both Option cases. The first Some fails the merged stream, and None adds nothing but
     * completion.
     */
    override fun invoke(maybeThrowable: Option<Throwable>): Completable = when (maybeThrowable) {
        is Some -> Completable.error(maybeThrowable.value)
        is None -> Completable.complete()
    }
}
