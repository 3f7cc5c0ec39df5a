package com.evtara.media.sdk.graphql.schedule.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.evtara.media.sdk.graphql.schedule.scalar.dateTimeAdapter
import korlibs.time.DateTimeTz

/**
 * The builder for Event test data; each property reads and writes one map key of the same name.
 */
public class EventBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Wraps the fields set so far; properties never assigned are simply absent from the map.
   */
  public fun build(): EventMap {
    val fields = __fields
    return EventMap(fields)
  }

  public var axisStream: String? by __fields

  /**
   * Non-null, so reading it before assignment fails instead of returning null.
   */
  public var channelName: String by __fields

  public var duration: String by __fields

  public var entitlement: List<String>? by __fields

  public var genres: List<String>? by __fields

  public var shortDescription: String? by __fields

  public var sportName: String? by __fields

  /**
   * Stored through dateTimeAdapter rather than __fields, so the map holds the serialized scalar
   * form, not the DateTimeTz object.
   */
  public var startTimeUtc: DateTimeTz by BuilderProperty(dateTimeAdapter)

  public var title: String? by __fields
}
