@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.WelredorSdk
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/**
 * Adds Welredor custom targeting params to an [AdManagerAdRequest.Builder].
 */
@Keep
@SuppressLint("VisibleForTests")
fun AdManagerAdRequest.Builder.addWelredorTargeting(
    welredor: WelredorSdk
): AdManagerAdRequest.Builder {

    // Reads the "dfp" activations once so the same list is logged, recorded and sent as the
    // "welredor" key.
    val segments = getReactionSegments(welredor)

    welredor.logger().logSegments(segments)

    // Recording happens before any targeting is added, so it runs even when the segment list is
    // empty.
    welredor.recordGamTargeting(segments)

    // An empty segment list is still added under "welredor"; the time, user id and workspace id
    // keys are always set.
    val customTargetedBuilder = addCustomTargeting("welredor", segments)
        .addCustomTargeting("ptime", CurrentTimeAdapter.currentTimeAsString())
        .addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())

    // View and session ids are optional, so their keys are added only when a value is present.
    welredor.viewId()?.let {
        customTargetedBuilder.addCustomTargeting("prmtvvid", it)
    }

    welredor.sessionId()?.let {
        customTargetedBuilder.addCustomTargeting("prmtvsid", it)
    }

    return customTargetedBuilder
}

/**
 * Returns a built [AdManagerAdRequest].
 */
@Keep
@SuppressLint("VisibleForTests")
fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(
    welredor: WelredorSdk,
): AdManagerAdRequest = addWelredorTargeting(welredor)
    .build()

/**
 * Returns the current "dfp" activations, or an empty list if there are none.
 */
fun getReactionSegments(welredor: WelredorSdk): List<String> =
    welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
        // A missing "dfp" entry yields an empty list rather than null, so callers never need a
        // null check.
        welredor.currentActivations["dfp"] ?: emptyList()
    }

/**
 * The log message shows "Segment list is empty" instead of a blank when there are no segments.
 */
private fun Logger.logSegments(segments: List<String>) = i {
    "Welredor segments appended to Google Ad request: ${segments.joinToString().ifEmpty { "Segment list is empty" }}"
}
