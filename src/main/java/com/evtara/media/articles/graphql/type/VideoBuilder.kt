package com.evtara.media.articles.graphql.type

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.evtara.media.articles.graphql.scalar.dateTimeAdapter
import korlibs.time.DateTimeTz

public class VideoBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val authenticatedStore: MutableMap<String, Any?> = __fields

  private val clipIdStore: MutableMap<String, Any?> = __fields

  private val durationStore: MutableMap<String, Any?> = __fields

  private val imageStore: MutableMap<String, Any?> = __fields

  private val liveStreamStore: MutableMap<String, Any?> = __fields

  /**
   * offTime and onTime go through the date-time adapter instead of a plain map store, so
   * DateTimeTz values are converted by dateTimeAdapter; the nullable wrapper lets null be set.
   */
  private val offTimeProperty: BuilderProperty<DateTimeTz?> =
      BuilderProperty(dateTimeAdapter.nullable())

  private val onTimeProperty: BuilderProperty<DateTimeTz?> =
      BuilderProperty(dateTimeAdapter.nullable())

  private val titleStore: MutableMap<String, Any?> = __fields

  /**
   * Plain map-backed properties keep values as given, with no adapter conversion.
   */
  public var authenticated: Boolean? by authenticatedStore

  public var clipId: String? by clipIdStore

  public var duration: String? by durationStore

  public var image: ImageMap? by imageStore

  public var liveStream: Boolean? by liveStreamStore

  public var offTime: DateTimeTz? by offTimeProperty

  public var onTime: DateTimeTz? by onTimeProperty

  public var title: String? by titleStore

  public fun build(): VideoMap = VideoMap(__fields)
}
