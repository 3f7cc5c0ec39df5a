package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import kotlinx.serialization.Serializable

/** One query's kept state: its checksum, CRDT state, last result and segment activations. */
@Serializable
data class QueryState(
    val checksum: String,
    val state: CRDTState,
    val lastResult: QueryResult,
    val activations: Map<String, Set<String>>,
) {
    /**
     * The segment is active when the last result was true.
     */
    fun segmentResult(): Boolean = lastResult.result
}
