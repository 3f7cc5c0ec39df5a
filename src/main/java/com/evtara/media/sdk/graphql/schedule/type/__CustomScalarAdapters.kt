package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.evtara.media.sdk.graphql.schedule.scalar.dateTimeAdapter

/**
 * Only AWSDateTime has an adapter; any other custom scalar is left without one here.
 */
private val scalarAdapters: CustomScalarAdapters =
    CustomScalarAdapters.Builder()
    .add(AWSDateTime.type, dateTimeAdapter)
    .build()

/**
 * The same shared instance is returned on every read.
 */
val __CustomScalarAdapters: CustomScalarAdapters
    get() = scalarAdapters
