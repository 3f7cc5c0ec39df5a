package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class TagInfoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * All three stores come from __fields, so every property writes into the one map that
   * build() wraps.
   */
  private val languageDataStore: MutableMap<String, Any?> = __fields

  private val tagIdStore: MutableMap<String, Any?> = __fields

  private val typeStore: MutableMap<String, Any?> = __fields

  /**
   * Properties delegate by name, so each value is stored under its Kotlin property name as the
   * key.
   */
  public var languageData: List<LanguageDataMap>? by languageDataStore

  public var tagId: String? by tagIdStore

  public var type: String? by typeStore

  /**
   * Passes the current field map; later builder writes may show through if it is not copied.
   */
  public fun build(): TagInfoMap = TagInfoMap(__fields)
}
