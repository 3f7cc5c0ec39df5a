package com.evtara.media.sdk.graphql.schedule.fragment

import korlibs.time.DateTimeTz

/**
 * Mirrors eventFieldsSelections; duration is kept as a string.
 */
interface EventFields {
  val axisStream: String?

  val channelName: String

  val duration: String

  val entitlement: List<String?>?

  val genres: List<String?>?

  val shortDescription: String?

  val sportName: String?

  val startTimeUtc: DateTimeTz

  val title: String?
}
