package com.welredor.queryengine.state

sealed interface CRDTGroup<K> {
    fun clean(): CRDTGroup<K> = this

    fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K>

    // Applies f to every value and drops the entries for which it returns null
    fun Map<K, CRDTState>.collect(f: (CRDTState) -> CRDTState?): Map<K, CRDTState> {
        // The result never holds more entries than the source, so sizing it to the source with
        // load factor 1.0 avoids rehashing.
        val result = HashMap<K, CRDTState>(size, 1.0f)
        forEach { key, state ->
            f(state)?.let { result[key] = it }
        }
        return result
    }

    fun isEmpty(): Boolean

    fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K>

    fun trim(): CRDTGroup<K>

    // Keeps only the entries whose key is at least the cutoff; a null cutoff keeps everything
    fun <Key : Comparable<Key>, V> trimMap(cutoff: Key?, m: Map<Key, V>): Map<Key, V> {
        // A null cutoff returns the same map instance rather than a copy.
        if (cutoff == null) return m

        val result = HashMap<Key, V>(m.size, 1.0f)
        for ((key, value) in m) {
            if (key >= cutoff) result[key] = value
        }
        return result
    }

    // Only stores entries from key onwards
    data class Windowed<K : Comparable<K>>(val key: K?, val group: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = Windowed(key, group.collect(f))

        /**
         * A group counts as empty only while no cutoff has been recorded and no entries remain.
         */
        override fun isEmpty(): Boolean = key == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> =
            Windowed(
                key = key,
                group = group.mapValues { f(it.value) },
            )

        override fun trim(): CRDTGroup<K> {
            val cutoff = key
            // Keys below the window start are dropped, and the start key itself is kept.
            return if (cutoff == null) this else Windowed(cutoff, trimMap(cutoff, group))
        }
    }

    // Only stores the most recent N entries; limit is the oldest key kept so far
    data class CountLimit<K : Comparable<K>>(
        val n: Int,
        val limit: K?,
        val group: Map<K, CRDTState>,
    ) : CRDTGroup<K> {
        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = CountLimit(n, limit, group.collect(f))

        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> =
            CountLimit(
                n = n,
                limit = limit,
                group = group.mapValues { f(it.value) },
            )

        override fun trim(): CRDTGroup<K> {
            // Fewer than n entries means nothing is dropped by count, so the new cutoff comes only
            // from limit.
            val latestEntry = if (group.size >= n) {
                // Ascending order puts the nth most recent key at index size - n. With n = 3 and
                // keys 1..5, index 2 gives key 3, so keys 3, 4 and 5 remain.
                group.asSequence()
                    .map { it.key }
                    .sortedBy { it }
                    .elementAt(if (group.size >= n) group.size - n else 0)
            } else null

            val max = getMax(latestEntry, limit)
            return CountLimit(n, max, trimMap(max, group))
        }
    }

    // Stores the most recent entries until their nested groups hold N unique keys; limit is the oldest key kept so far
    data class UniqueLimit<K : Comparable<K>>(
        val n: Int,
        val limit: K?,
        val group: Map<K, CRDTState>,
    ) : CRDTGroup<K> {
        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = UniqueLimit(n, limit, group.collect(f))

        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> =
            UniqueLimit(
                n = n,
                limit = limit,
                group = group.mapValues { f(it.value) },
            )

        override fun trim(): CRDTGroup<K> {
            // Walks from the newest key back, so the cutoff moves only as far as needed to gather
            // n unique nested keys.
            val sorted = group.toList().sortedByDescending { it.first }
            val keys = mutableSetOf<Any?>()
            // Starting at the newest key keeps at least that entry. An empty group gives a null
            // cutoff.
            var cutoff: K? = sorted.firstOrNull()?.first

            for ((key, state) in sorted) {
                // Entries that are not unbounded groups add no keys and never move the cutoff.
                val unbounded = state.asUnboundedGroup() ?: continue
                keys.addAll(unbounded.value.keys)
                cutoff = key
                // With n = 2 and nested key sets {a} at 9, {a} at 8 and {b} at 7, the cutoff stops
                // at 7.
                if (keys.size >= n) break
            }

            val max = getMax(cutoff, limit)
            return UniqueLimit(n, max, trimMap(max, group))
        }
    }

    data class Unbounded<K>(val value: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun collect(f: (CRDTState) -> CRDTState?): Unbounded<K> = Unbounded(value.collect(f))

        /**
         * Null states are removed, and surviving states are cleaned recursively.
         */
        override fun clean(): CRDTGroup<K> = collect { if (it.isNull()) null else it.clean() }

        override fun isEmpty(): Boolean = value.isEmpty()

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> = Unbounded(value.mapValues { f(it.value) })

        override fun trim(): CRDTGroup<K> = this
    }
}
