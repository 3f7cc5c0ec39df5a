@file:JvmName("VidiPlayRequestKt")

package ca.talveno.mobile.android.common.vidi

import android.app.Activity
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.video.ImaParams

/**
 * Language ordinals index Language.values(), so an out-of-range ordinal throws, and reordering the
 * enum changes meaning; null leaves the language unset.
 */
fun VidiPlayRequest.createPlayRequest(activity: Activity): PlayRequest =
    createPlayRequest(activity, contentId, imaParams.iu, imaParams.adCategory, imaParams.sz, contentLanguageOrdinal?.let { Language.values()[it] }, playbackLanguageOrdinal?.let { Language.values()[it] })

/**
 * The activity is passed straight to the builder, so the request is tied to that activity's
 * lifetime.
 */
fun createPlayRequest(activity: Activity, contentId: Int, iu: String, adCategory: String?, sz: String, contentLanguage: Language?, playbackLanguage: Language?): PlayRequest =
    PlayRequest.Builder()
        .setContentId(contentId)
        .setImaParams(ImaParams.Builder().setIu(iu).setAdCategory(adCategory).setSz(sz).build())
        .setContentLanguage(contentLanguage)
        .setPlaybackLanguage(playbackLanguage)
        .setActivity(activity)
        .build()
