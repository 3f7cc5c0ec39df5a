package com.welredor.queryengine.queries

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class MapQueryStates(override val queries: Map<String, QueryState>) : QueryStates() {
    /**
     * Lists the ids of the queries whose segmentResult is true.
     */
    override fun segments(): Set<String> =
        queries.asSequence()
            .filter { entry -> entry.value.segmentResult() }
            .map { entry -> entry.key }
            .toSet()

    override fun serialize(): String =
        Json.encodeToString(MapSerializer(String.serializer(), QueryState.serializer()), queries)

    /**
     * Leaves out queries with no activations, so an empty result means no query has any
     * activation.
     */
    override fun tpdActivations(): Map<String, Map<String, Set<String>>> =
        queries.asSequence()
            .filter { entry -> entry.value.activations.isNotEmpty() }
            .associate { entry -> entry.key to entry.value.activations }
}
