package ca.talveno.mobile.android.main.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.TextUtils
import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utils.reportNonFatal
import ca.talveno.mobile.android.domain.common.Response
import ca.talveno.mobile.android.update.dialog.AppUpdateDialogFragment
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rootCause
import com.evtara.media.sdk.extensions.isVersionNewerThan
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.update.ApplicationUpdate
import com.dralanor.trikot.kword.KWord
import java.net.ConnectException
import java.net.UnknownHostException

private const val TAG: String = "MainActivityStartupExtension"

fun MainActivity.attemptToProceed() {
    LogHelper.LOGD(TAG, "Call to attemptToProceed")
    // While the update dialog is up, startup waits; its dismiss listener calls back here once it
    // closes.
    if (updateDialogShown) {
        return
    }

    runOnUiThread {
        onStartupComplete(this)
    }
}

/**
 * Returns true when an applicable update dialog was shown, in which case the caller must not
 * proceed with startup yet.
 */
fun MainActivity.checkForUpdates(): Boolean {
    return when (val update = getApplicableUpdate()) {
        null -> false
        else -> {
            val app = applicationContext
            val title =
                if (!TextUtils.isEmpty(update.updateTitle)) update.updateTitle
                else app.getString(R.string.new_version_available)
            // A configured message wins; otherwise the fallback text depends on whether the update
            // is forced.
            val message = when {
                !TextUtils.isEmpty(update.updateMessage) -> update.updateMessage
                isForcedUpdate(update) -> app.getString(
                    R.string.forced_update_message,
                    app.getString(R.string.app_name)
                )

                else -> app.getString(
                    R.string.recommended_update_message,
                    app.getString(R.string.app_name)
                )
            }

            val appUpdateDialogFragment = AppUpdateDialogFragment.create(
                title = title,
                message = message,
                forcedUpdate = isForcedUpdate(update)
            )
            appUpdateDialogFragment.setOnDismissListener {
                onUpdateDialogDismissed(this, it)
            }
            appUpdateDialogFragment.showNow(
                supportFragmentManager,
                AppUpdateDialogFragment::class.java.simpleName
            )

            // Set after showing so attemptToProceed stays blocked until the dismiss listener
            // clears it.
            updateDialogShown = true
            // Remembered so dismissal rechecks instead of letting the user skip a forced update.
            if (isForcedUpdate(update)) {
                pendingForcedUpdateResponse = true
            }
            true
        }
    }
}

private fun onStartupComplete(activity: MainActivity) {
    LogHelper.LOGD(TAG, "Startup Complete")
    activity.processFirebaseDynamicLink(activity.intent, MainActivity::fireOnNewIntent)
}

/**
 * Clears the shown flag first, since both checkForUpdates and attemptToProceed depend on it.
 */
private fun onUpdateDialogDismissed(activity: MainActivity, di: DialogInterface) {
    activity.updateDialogShown = false
    if (activity.pendingForcedUpdateResponse) {
        // Reset before the recheck, so a reshown forced dialog sets it again inside checkForUpdates.
        activity.pendingForcedUpdateResponse = false
        // now that the update dialog is dismissed, recheck for updates:
        // a forced update that is still active shows the dialog again,
        // otherwise startup proceeds
        if (!activity.checkForUpdates()) {
            activity.attemptToProceed()
        }
    } else {
        activity.attemptToProceed()
    }
}

private fun getApplicableUpdate(): ApplicationUpdate? {
    // A forced update takes priority over a recommended one; with no configuration nothing
    // applies.
    return App.instance.configuration?.let {
        // an update is applicable only if newer than the app's installed version
        getNewerForceUpdate(it)
            ?: getNewerRecommendedUpdate(it)
    }
}

private fun getStartupErrorMessage(throwable: Throwable?): String {
    // Outside production, show the root cause class, message and top stack frame for debugging; in
    // production, only a localized generic text.
    return if (!BuildConfig.ENVIRONMENT_ID.isProduction() && throwable != null) {
        val rootCause = throwable.rootCause
        val className = rootCause::class.java.name
        // Indexes the first frame directly, so a root cause with an empty stack trace would throw
        // here.
        val firstLine = rootCause.stackTrace[0]
        "$className: ${rootCause.message}\n$firstLine"
    } else when (throwable) {
        is ConnectException, is UnknownHostException -> KWord.get(KWordTranslation.GENERIC_ERROR_MESSAGE_NO_CONNECTION_ERROR)
        else -> KWord.get(KWordTranslation.GENERIC_ERROR_MESSAGE_NETWORK_ERROR)
    }
}

private fun getNewerForceUpdate(configuration: Configuration): ApplicationUpdate? {
    return configuration.applicationUpdates?.forceUpdate?.let { forceApplicationUpdate ->
        val currentApplicationVersionName = AppSettings.versionName
        val isNewerUpdate = forceApplicationUpdate.versionName.isVersionNewerThan(
            currentApplicationVersionName
        )
        if (isNewerUpdate) {
            forceApplicationUpdate
        } else {
            null
        }
    }
}

private fun getNewerRecommendedUpdate(configuration: Configuration): ApplicationUpdate? {
    return configuration.applicationUpdates?.recommendedUpdate?.let { recommendedApplicationUpdate ->
        val currentApplicationVersionName = AppSettings.versionName
        val isNewerUpdate = recommendedApplicationUpdate.versionName.isVersionNewerThan(
            currentApplicationVersionName
        )
        if (isNewerUpdate) {
            recommendedApplicationUpdate
        } else {
            null
        }
    }
}

private fun isForcedUpdate(update: ApplicationUpdate?): Boolean {
    // Compares against the configured forced update, so a null update with no forced update also
    // counts as forced.
    return App.instance.configuration?.applicationUpdates?.forceUpdate.let {
        update == it
    }
}

private fun reportStartupError(throwable: Throwable) {
    WrappedException(throwable).reportNonFatal()
}

private fun onRetryClicked(activity: MainActivity, di: DialogInterface, i: Int) {
    activity.errorDialogShown = false
    di.cancel()
    activity.startupViewModel.fetchConfiguration(activity.wasRestored)
}

private fun onCloseAppClicked(activity: MainActivity, di: DialogInterface, i: Int) {
    activity.errorDialogShown = false
    di.cancel()
    activity.finish()
}

fun MainActivity.onAppConfigurationError(throwable: Throwable) {
    // Guards against stacking error dialogs when errors arrive repeatedly, and against showing one
    // on a finishing activity.
    if (errorDialogShown || isFinishing) {
        return
    }

    errorDialogShown = true
    LogHelper.LOGE(TAG, "Failed to get AppConfiguration", throwable)

    reportStartupError(throwable)
    // Ends the splash so the error dialog is visible.
    splashCompleted()

    AlertDialog.Builder(this).apply {
        setTitle(R.string.generic_error_title_timeout)
        setMessage(getStartupErrorMessage(throwable))
        // Not cancelable, so the user must choose retry or close.
        setCancelable(false)
        setPositiveButton(R.string.error_retry) { di, i ->
            onRetryClicked(
                this@onAppConfigurationError,
                di,
                i
            )
        }
        setNegativeButton(R.string.close_app) { di, i ->
            onCloseAppClicked(
                this@onAppConfigurationError,
                di,
                i
            )
        }
    }.create().show()
}

fun MainActivity.onConfigurationRetrieved(config: Configuration) {
    LogHelper.LOGI(TAG, "Successfully got back Config [$config]")
    viewModelController.onVisible()
    onCastConfigReady()

    // Startup proceeds only when no update dialog was shown; otherwise just the splash is ended
    // and the dialog's dismissal drives the next step.
    if (!checkForUpdates()) {
        attemptToProceed()
    } else {
        splashCompleted()
    }
}

private fun onConfigResponse(activity: MainActivity, response: Response<*>?) {
    // A null response is treated as a configuration error.
    if (response == null) {
        activity.onAppConfigurationError(Throwable("Received configResponse is null"))
        activity.splashCompleted()
        return
    }

    when (response.state) {
        // An ERROR state is assumed to carry a throwable; a null one throws here.
        Response.State.ERROR -> activity.onAppConfigurationError(response.throwable!!)

        Response.State.SUCCESS -> activity.onConfigurationRetrieved(config = response.data as Configuration)
        else -> {
            /**
             * do nothing
             */
        }
    }
}

fun MainActivity.splashCompleted() {
    splashScreenCompleted.value = true
}

fun MainActivity.subscribeApplicationConfiguration() {
    startupViewModel.config.observe(this) { configResponse ->
        onConfigResponse(this, configResponse)
    }
}
