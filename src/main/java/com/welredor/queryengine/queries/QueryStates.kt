package com.welredor.queryengine.queries

/** The states of all queries, by query id. */
abstract class QueryStates {
    abstract val queries: Map<String, QueryState>

    abstract fun segments(): Set<String>

    abstract fun serialize(): String

    abstract fun tpdActivations(): Map<String, Map<String, Set<String>>>

    /**
     * Compares only queries, so different subclasses with equal maps are equal.
     */
    override fun equals(other: Any?): Boolean = other is QueryStates && other.queries == queries

    override fun hashCode(): Int = queries.hashCode()

    override fun toString(): String = "QueryStates($queries)"

    companion object {
        @JvmStatic
        fun create(queries: Map<String, QueryState>): QueryStates = MapQueryStates(queries)
    }
}
