package com.welredor.queryengine.state

import java.util.Comparator

/**
 * A value that is either present ([Value]), absent ([Null]) or failed ([Error]).
 */
sealed interface ExtendedAlgebra<out A : Any> {
    fun value(): A? = if (this is Value) v else null

    fun <B : Any> map(f: (A) -> B): ExtendedAlgebra<B> = when (this) {
        is Null -> this
        is Error -> this
        is Value -> Value(f(v))
    }

    object Null : ExtendedAlgebra<Nothing>

    data class Error(val error: String) : ExtendedAlgebra<Nothing>

    data class Value<A : Any>(val v: A) : ExtendedAlgebra<A>

    companion object {
        /**
         * Merges two results; under Delta the Error and Null cases are settled first, otherwise
         * Value meets Value through f and Error wins over Value and Null.
         */
        fun <A : Any> flatMap2(
            combination: Combination,
            left: ExtendedAlgebra<A>,
            right: ExtendedAlgebra<A>,
            f: (A, A) -> ExtendedAlgebra<A>,
        ): ExtendedAlgebra<A> = when {
            // Under Delta, two errors keep the left only when its message sorts higher; a lower
            // left error becomes Null, and equal errors fall through to the general case.
            combination == Combination.Delta &&
                (left is Error && right is Error && left.error > right.error) -> {
                left
            }

            combination == Combination.Delta &&
                (left is Error && right is Error && left.error < right.error) -> {
                Null
            }

            // Under Delta, a Null on the right keeps the left, while a Null on the left gives Null
            // even when the right has a value or error.
            combination == Combination.Delta &&
                (left !is Null && right is Null) -> {
                left
            }

            combination == Combination.Delta &&
                (left is Null && right !is Null) -> {
                Null
            }

            else -> when (left) {
                is Value -> {
                    when (right) {
                        is Value -> f(left.v, right.v)
                        is Null -> left
                        is Error -> right
                    }
                }

                is Null -> right

                is Error -> {
                    // Two errors merge into the one whose message sorts higher, so the result is
                    // the same whichever side each comes from.
                    when (right) {
                        is Value -> left
                        is Null -> left
                        is Error -> Error(maxOf(left.error, right.error))
                    }
                }
            }
        }

        /**
         * Same rules as flatMap2, for a combining function that cannot itself fail.
         */
        fun <A : Any> map2(
            combination: Combination,
            left: ExtendedAlgebra<A>,
            right: ExtendedAlgebra<A>,
            f: (A, A) -> A,
        ): ExtendedAlgebra<A> = flatMap2(combination, left, right) { x, y -> Value(f(x, y)) }

        fun <A : Any> create(value: A?): ExtendedAlgebra<A> =
            if (value == null) Null else Value(value)

        /**
         * Orders Null lowest, then Value by natural order, then Error highest, with errors ordered
         * by message.
         */
        fun <A : Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> =
            Comparator { x, y ->
                if (x is Null) {
                    return@Comparator if (y is Null) 0 else -1
                }
                if (y is Null) {
                    return@Comparator 1
                }

                if (x is Error) {
                    return@Comparator if (y is Error) x.error.compareTo(y.error) else 1
                }
                if (y is Error) {
                    return@Comparator -1
                }

                if (x is Value && y is Value) {
                    return@Comparator compareValues(x.v, y.v)
                }

                0
            }

        /**
         * Same as comparator, but Null sorts highest and Error lowest, with Value in between.
         */
        fun <A : Comparable<A>> nullsHighComparator(): Comparator<ExtendedAlgebra<A>> =
            Comparator { x, y ->
                if (x is Null) {
                    return@Comparator if (y is Null) 0 else 1
                }
                if (y is Null) {
                    return@Comparator -1
                }

                if (x is Error) {
                    return@Comparator if (y is Error) x.error.compareTo(y.error) else -1
                }
                if (y is Error) {
                    return@Comparator 1
                }

                if (x is Value && y is Value) {
                    return@Comparator compareValues(x.v, y.v)
                }

                0
            }
    }
}
