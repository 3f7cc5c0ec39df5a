package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.evtara.media.articles.graphql.scalar.dateTimeAdapter

/**
 * Any AWSDateTime value is converted through dateTimeAdapter; other custom scalars have no
 * adapter.
 */
val __CustomScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Builder().add(AWSDateTime.type, dateTimeAdapter).build()
