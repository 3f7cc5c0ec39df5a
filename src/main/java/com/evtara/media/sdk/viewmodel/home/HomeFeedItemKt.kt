@file:JvmName("HomeFeedItemKt")

package com.evtara.media.sdk.viewmodel.home

/**
 * Example: 50.percent() gives Percent(50).
 */
fun Int.percent(): HomeFeedItem.Width.Percent = HomeFeedItem.Width.Percent(this)
fun Int.absolute(): HomeFeedItem.Width.Absolute = HomeFeedItem.Width.Absolute(this)
