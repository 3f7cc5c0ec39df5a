package com.welredor.queryengine.state

sealed interface Combination {
    fun operation(op: PrimitiveOperation, tupA: List<ExtendedAlgebra<Num>>, tupB: List<ExtendedAlgebra<Num>>): List<ExtendedAlgebra<Num>>
    fun <A> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A): A?

    object Append : Combination {
        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> =
            when (op) {
                is PrimitiveOperation.Add -> {
                    val iterA = tupA.iterator()
                    val iterB = tupB.iterator()
                    // Pairs are zipped up to the shorter tuple, so extra trailing entries in the
                    // longer one are dropped and never reach the result.
                    buildList(minOf(tupA.size, tupB.size)) {
                        while (iterA.hasNext() && iterB.hasNext()) {
                            val a = iterA.next()
                            val b = iterB.next()
                            add(
                                ExtendedAlgebra.map2(this@Append, a, b) { valueA, valueB ->
                                    if (op.bound != null) {
                                        // The bound caps the sum from above. Example: 3 + 4 with a
                                        // bound of 5 gives 5. Without a bound the plain sum is
                                        // kept.
                                        minOf(valueA + valueB, op.bound)
                                    } else {
                                        valueA + valueB
                                    }
                                }
                            )
                        }
                    }
                }
                is PrimitiveOperation.Mul -> {
                    val iterA = tupA.iterator()
                    val iterB = tupB.iterator()
                    buildList(minOf(tupA.size, tupB.size)) {
                        while (iterA.hasNext() && iterB.hasNext()) {
                            val a = iterA.next()
                            val b = iterB.next()
                            add(
                                ExtendedAlgebra.map2(this@Append, a, b) { valueA, valueB ->
                                    if (op.bound != null) {
                                        // The product is capped the same way. Example: 3 * 4 with
                                        // a bound of 10 gives 10.
                                        minOf(valueA * valueB, op.bound)
                                    } else {
                                        valueA * valueB
                                    }
                                }
                            )
                        }
                    }
                }
                is PrimitiveOperation.Max -> maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator()))
                is PrimitiveOperation.Min -> minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator()))
            }

        // When only one side is present, it is returned unchanged, and fn runs only when both
        // sides are non-null.
        override fun <A> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A): A? =
            if (b != null) {
                if (a == null) b else fn(a, b)
            } else a
    }

    object Delta : Combination {
        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> =
            when (op) {
                is PrimitiveOperation.Bounded -> {
                    val iterA = tupA.iterator()
                    val iterB = tupB.iterator()
                    buildList(minOf(tupA.size, tupB.size)) {
                        while (iterA.hasNext() && iterB.hasNext()) {
                            val a = iterA.next()
                            // Capping a before the comparison means growth past the bound never
                            // counts as a change. A Null a has no value to cap and is compared as
                            // is.
                            val cappedA = if (op.bound != null && a.value() != null) {
                                ExtendedAlgebra.Value(minOf(a.value()!!, op.bound!!))
                            } else a
                            val b = iterB.next()
                            // Entries where the capped a is not strictly greater than b become
                            // Null, so only increases survive. Example: bound 5, a = 7, b = 5
                            // gives Null, because a is capped to 5 first.
                            add(if (ExtendedAlgebra.comparator<Num>().compare(cappedA, b) <= 0) ExtendedAlgebra.Null else cappedA)
                        }
                    }
                }
                is PrimitiveOperation.Max -> if (listComparator(ExtendedAlgebra.comparator<Num>()).compare(
                        tupA,
                        tupB
                    ) <= 0
                ) tupB.map { ExtendedAlgebra.Null } else tupA
                is PrimitiveOperation.Min -> if (listComparator(ExtendedAlgebra.nullsHighComparator<Num>()).compare(
                        tupA,
                        tupB
                    ) >= 0
                ) tupB.map { ExtendedAlgebra.Null } else tupA
            }

        /**
         * Unlike Append and Join, an entry present only in b yields null rather than b. An entry
         * present only in a is kept.
         */
        override fun <A> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A): A? =
            if (b != null) {
                if (a == null) null else fn(a, b)
            } else a
    }

    object Join : Combination {
        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> =
            when (op) {
                is PrimitiveOperation.Add -> {
                    val iterA = tupA.iterator()
                    val iterB = tupB.iterator()
                    buildList(minOf(tupA.size, tupB.size)) {
                        while (iterA.hasNext() && iterB.hasNext()) {
                            val a = iterA.next()
                            val b = iterB.next()
                            add(
                                ExtendedAlgebra.map2(this@Join, a, b) { valueA, valueB ->
                                    if (op.bound != null) {
                                        // Join takes the max rather than the sum, so repeating the
                                        // same input does not change the result. Example: 3 and 4
                                        // give 4, or 3 with a bound of 2.
                                        minOf(op.bound, maxOf(valueA, valueB))
                                    } else {
                                        maxOf(valueA, valueB)
                                    }
                                }
                            )
                        }
                    }
                }
                is PrimitiveOperation.Mul -> {
                    val iterA = tupA.iterator()
                    val iterB = tupB.iterator()
                    buildList(minOf(tupA.size, tupB.size)) {
                        while (iterA.hasNext() && iterB.hasNext()) {
                            val a = iterA.next()
                            val b = iterB.next()
                            add(
                                ExtendedAlgebra.map2(this@Join, a, b) { valueA, valueB ->
                                    if (op.bound != null) {
                                        // Mul behaves like Add here: the max, capped at the bound,
                                        // not the product.
                                        minOf(op.bound, maxOf(valueA, valueB))
                                    } else {
                                        maxOf(valueA, valueB)
                                    }
                                }
                            )
                        }
                    }
                }
                is PrimitiveOperation.Max -> maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator()))
                is PrimitiveOperation.Min -> minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator()))
            }

        /**
         * This matches Append: a one-sided value passes through, and fn runs only when both a and
         * b are present.
         */
        override fun <A> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A): A? =
            if (b != null) {
                if (a == null) b else fn(a, b)
            } else a
    }
}
