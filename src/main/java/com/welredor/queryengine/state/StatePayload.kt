package com.welredor.queryengine.state

/**
 * Payloads are immutable; clean, map and collect return a new payload rather than changing this
 * one.
 */
sealed interface StatePayload {
    fun isEmpty(): Boolean
    fun clean(): StatePayload

    data class Tuple(
        val value: List<ExtendedAlgebra<Num>>,
    ) : StatePayload {
        override fun clean(): Tuple {
            return this
        }

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }

        companion object {
            /**
             * Wraps every number as a plain value, keeping order and length; an empty list gives
             * an empty tuple.
             */
            fun values(ls: List<Num>): Tuple {
                return Tuple(ls.map { ExtendedAlgebra.Value(it) })
            }
        }
    }

    sealed interface StateGroupPayload<K> : StatePayload {
        /**
         * Group cleaning goes through withValue, so each subtype keeps its own class after clean,
         * map or collect.
         */
        override fun clean(): StateGroupPayload<K> {
            return withValue(value.clean())
        }

        fun collect(f: (CRDTState) -> CRDTState): StatePayload {
            return withValue(value.collect(f))
        }

        fun map(f: (CRDTState) -> CRDTState): StateGroupPayload<K> {
            return withValue(value.map(f))
        }

        val value: CRDTGroup<K>
        fun withValue(v: CRDTGroup<K>): StateGroupPayload<K>
    }

    data class StringGroup(
        override val value: CRDTGroup<String>,
    ) : StateGroupPayload<String> {
        override fun withValue(v: CRDTGroup<String>): StringGroup {
            return StringGroup(v)
        }

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }

        /**
         * A plain map becomes an unbounded group with no size limit.
         */
        constructor(m: Map<String, CRDTState>) : this(CRDTGroup.Unbounded(m))
    }

    data class NumberGroup(
        override val value: CRDTGroup<Num>,
    ) : StateGroupPayload<Num> {
        override fun withValue(v: CRDTGroup<Num>): NumberGroup {
            return NumberGroup(v)
        }

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }

        constructor(m: Map<Num, CRDTState>) : this(CRDTGroup.Unbounded(m))
    }
}
