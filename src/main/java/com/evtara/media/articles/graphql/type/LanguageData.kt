package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class LanguageData {
  public companion object {
    /**
     * Runtime type descriptor carrying the schema name "languageData", matching the __typename the
     * builder writes.
     */
    public val type: ObjectType = ObjectType.Builder("languageData").build()
  }
}

/**
 * Sets __typename before running the block, so the block may still overwrite it.
 */
public fun BuilderScope.buildLanguageData(block: LanguageDataBuilder.() -> Unit): LanguageDataMap {
  val builder = LanguageDataBuilder(customScalarAdapters)
  builder.__typename = "languageData"
  builder.block()
  return builder.build()
}
