package com.evtara.media.sdk.graphql.schedule.fragment

/**
 * Mirrors channelFieldsSelections; only channelName is non-null.
 */
interface ChannelFields {
  val channelEntitlement: List<String?>?

  val channelGroup: String?

  val channelName: String

  val channelStream: String?
}
