package ca.talveno.mobile.android.chromecast

import com.evtara.media.sdk.constants.AnalyticsConst
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Records failed Cast session starts and resumes in Crashlytics under the Chromecast error domain; the other
 * session events need nothing here.
 */
class SportSessionManagerListener(private val crashlyticsProvider: FirebaseCrashlyticsProvider) : SessionManagerListener<CastSession> {

    /**
     * Example message: "Cast session start failed: " followed by the name CastStatusCodes gives
     * the code.
     */
    private fun record(event: String, error: Int) = crashlyticsProvider.recordException(
        AnalyticsConst.ErrorDomain.Chromecast,
        "$event: ${CastStatusCodes.getStatusCodeString(error)}",
    )

    override fun onSessionStartFailed(session: CastSession, error: Int) = record("Cast session start failed", error)
    override fun onSessionResumeFailed(session: CastSession, error: Int) = record("Cast session resume failed", error)
    /**
     * An ended session is not recorded, even when it carries an error code.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {}
    override fun onSessionEnding(session: CastSession) {}
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {}
    override fun onSessionResuming(session: CastSession, sessionId: String) {}
    override fun onSessionStarted(session: CastSession, sessionId: String) {}
    override fun onSessionStarting(session: CastSession) {}
    override fun onSessionSuspended(session: CastSession, reason: Int) {}
}
