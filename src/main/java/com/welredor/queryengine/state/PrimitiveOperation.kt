package com.welredor.queryengine.state

sealed interface PrimitiveOperation {
    /**
     * Count carried by the operation; every constructor defaults it to 1.
     */
    val n: Int

    /**
     * Returns the same kind of operation with n replaced; Add and Mul keep their bound.
     */
    fun withValue(v: Int): PrimitiveOperation

    data class Max(override val n: Int = 1) : PrimitiveOperation {
        override fun withValue(v: Int): PrimitiveOperation = Max(v)
    }

    data class Min(override val n: Int = 1) : PrimitiveOperation {
        override fun withValue(v: Int): PrimitiveOperation = Min(v)
    }

    sealed interface Bounded : PrimitiveOperation {
        /**
         * A null bound leaves the operation unbounded.
         */
        val bound: Num?
    }

    data class Add(
        override val n: Int = 1,
        override val bound: Num? = null,
    ) : Bounded {
        override fun withValue(v: Int): PrimitiveOperation = Add(v, bound)
    }

    data class Mul(
        override val n: Int = 1,
        override val bound: Num? = null,
    ) : Bounded {
        override fun withValue(v: Int): PrimitiveOperation = Mul(v, bound)
    }

    enum class Op {
        ADD,
        MUL,
        MAX,
        MIN,
    }
}
