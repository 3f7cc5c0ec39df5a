package ca.talveno.mobile.android.chromecast

import android.content.Context

import androidx.annotation.MainThread

import ca.talveno.mobile.android.common.utils.isTv

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Completion is mapped to resume, cancellation or failure; a failed task without an exception
 * still resumes with an error rather than hanging.
 */
private suspend fun <T> Task<T>.awaitTask(): T = suspendCoroutine { continuation ->
    addOnCompleteListener { task ->
        when {
            task.isSuccessful -> continuation.resume(task.result)
            task.isCanceled -> continuation.resumeWithException(CancellationException())
            else -> continuation.resumeWithException(task.exception ?: RuntimeException("Unknown task exception"))
        }
    }
}

@MainThread
suspend fun Context.getCastContext(): CastContext? {
    return try {
        // A fresh single-thread executor is created on each call and is never shut down here.
        CastContext.getSharedInstance(this, Executors.newSingleThreadExecutor()).awaitTask()
    } catch (e: Exception) {
        // Any failure is recorded and reported as no cast context, so callers only need to check
        // for null.
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

@MainThread
suspend fun Context.isCastApiAvailable(): Boolean {
    // TV devices always report cast as unavailable.
    val isPlayServicesAvailable = false == isTv() &&
            ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
    // The cast context is requested even when play services are not available
    return null != getCastContext() && isPlayServicesAvailable
}

@MainThread
suspend fun Context.isCastConnected(): Boolean {
    return isSessionConnected(getCastContext())
}

private fun isSessionConnected(castContext: CastContext?): Boolean {
    val sessionManager = castContext?.sessionManager
    val castSession = sessionManager?.currentCastSession
    // No context, no session or a disconnected session all count as not connected.
    return castSession?.isConnected ?: false
}
