package com.evtara.media.articles.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.evtara.media.articles.graphql.GetArticleQuery

/**
 * Writes the query's variables only; variables are never read back from a response.
 */
public object GetArticleQuery_VariablesAdapter : Adapter<GetArticleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both variables are non-null strings, written in this order: "brand", then "sourceId".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleQuery) {
    writer.name("brand")
    StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    writer.name("sourceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
  }
}
