package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

/**
 * The part of the state of the engine that represents the internal state of the queries as they process events for a
 * single user session.
 */
data class UserState(
    internal val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: QueryEffect,
    private val tpdActivations: MutableMap<String, MutableMap<String, MutableSet<String>>>,
) {
    /**
     * Rebuilds every query state with its activations taken from the mutable tpd map, so
     * activations registered during execution show up here; queries with no entry get an empty
     * map.
     */
    val internalStateMap: QueryStates
        get() {
            val outputMap =
                internalQueryStates.mapValues { (key, value) ->
                    value.copy(
                        activations = tpdActivations[key]?.mapValues { values ->
                            values.value
                        } ?: emptyMap()
                    )
                }
            return QueryStates.create(outputMap)
        }

    /**
     * This is a mutable side effect that is expected to happen during query execution
     * to register an activation for a sub-query against a user.
     */
    internal fun setSegmentActivation(dpid: String, tpdSegmentId: String, queryCode: String) {
        // Activations are only recorded for queries this state already holds; calls for unknown
        // query codes are ignored.
        if (internalQueryStates[queryCode] != null) {
            tpdActivations
                .getOrPut(queryCode) { mutableMapOf() }
                .getOrPut(dpid) { mutableSetOf() }
                .add(tpdSegmentId)
        }
    }

    companion object {
        /**
         * Copies each activation set into fresh mutable collections so later setSegmentActivation
         * calls never change the QueryStates passed in.
         */
        @JvmStatic
        fun create(
            internalStateMap: QueryStates,
            externalStateMap: Map<String, CRDTState>,
            effects: QueryEffect
        ): UserState =
            UserState(
                internalStateMap.queries,
                externalStateMap,
                effects,
                internalStateMap.queries.mapValues { (_, value) ->
                    value.activations.mapValues { (_, set) ->
                        set.toMutableSet()
                    }.toMutableMap()
                }.toMutableMap(),
            )
    }
}
