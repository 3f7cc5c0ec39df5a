package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import kotlinx.serialization.Serializable

/** A project's script: its query definitions and each query's checksum. */
@Serializable
data class ProjectDefinition(
    val queries: QueryDefinitions,
    val queriesMetadata: Map<String, String>,
)

/** Query definitions with the lookup tables their indices refer to, and the query ids each event name runs. */
@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJson>,
    val eventSegments: Map<String, List<String>> = emptyMap(),
    val literalsLookup: List<String> = emptyList(),
    val eventsLookup: List<String> = emptyList(),
    val propertiesLookup: List<List<String>> = emptyList(),
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val subexpressionsLookup: List<QJson>? = null,
)
