@file:JvmName("HomeFeedItemKt")

package com.evtara.media.sdk.viewmodel.home

/**
 * Example: 50.percent() gives Percent(50).
 */
fun Int.percent(): HomeFeedItem.Width.Percent = HomeFeedItem.Width.Percent(this)
fun Int.absolute(): HomeFeedItem.Width.Absolute = HomeFeedItem.Width.Absolute(this)

/** The layout DSL writes widths as percent(65). */
@JvmName("percentOf")
fun percent(value: Int): HomeFeedItem.Width.Percent = value.percent()
