package ca.talveno.mobile.android.common.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import ca.zenvazo.optinlibrary.OptIn
import ca.zenvazo.optinlibrary.config.OptInConfig
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import java.util.Locale

object OptInHelper {

    private val logTag = LogHelper.makeLogTag(OptInHelper::class.java)
    private val toolbarLogoResourceId = R.mipmap.ic_launcher

    private fun listenerOrDefault(optInListener: OptIn.OptInListener?) = optInListener ?: DefaultOptInListener()

    /**
     * With no opt-in configuration the listener gets NOT_APPROPRIATE and nothing is shown; with a
     * null listener this simply returns.
     */
    fun performOptIn(activity: Activity, optInListener: OptIn.OptInListener?) {
        try {
            // The elvis chain yields Unit when the listener is null, so the early return still
            // type checks.
            val optinConfigJson = App.instance.configuration?.getOptinConfigJson(App.instance.serviceLocator.jsonParser) ?: return optInListener?.onDecisionStateResponse(OptIn.DecisionState.NOT_APPROPRIATE) ?: Unit
            // Only the language part of the target locale is used, so a tag with a region still
            // maps to its language.
            val languageCode = OptInConfig.LanguageCode.from(
                    Locale.forLanguageTag(activity.getString(R.string.target_locale_code)).language)
            val config = OptInConfig
                    .Builder(optinConfigJson)
                    .setAuthToken(activity.getString(R.string.optin_auth_token))
                    .setDefaultLanguageCode(languageCode)
                    .setToolbarLogoResourceId(toolbarLogoResourceId)
                    .setDecisionStateExpiryDays(60)
                    .build(activity.applicationContext)
            // The config must be set on the shared instance before asking for a decision state.
            OptIn.getInstance().setConfig(config)
            OptIn.getInstance().getDecisionState(activity, listenerOrDefault(optInListener))
        } catch (e: InvalidConfigurationException) {
            LogHelper.LOGE(logTag, e.message, e)
            // Configuration and language errors show a blocking dialog whose only button finishes
            // the activity.
            showErrorDialog(activity, e)
        } catch (e: InvalidLanguageCodeException) {
            LogHelper.LOGE(logTag, e.message, e)
            showErrorDialog(activity, e)
        } catch (e:NullPointerException){
            LogHelper.LOGE(logTag, e.message, e)
            // A null pointer is not shown to the user; it is treated as opt-in not being
            // appropriate.
            optInListener?.onDecisionStateResponse(OptIn.DecisionState.NOT_APPROPRIATE)
        }

    }

    private fun showErrorDialog(activity: Activity, exception: Exception) {
        AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.optin_error_dialog_title))
                .setMessage(exception.localizedMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getString(android.R.string.ok)) { di, i ->
                    this.finishActivity(activity, di, i)
                }
                .create()
                .show()
    }

    private fun finishActivity(activity: Activity, di: DialogInterface, i: Int) {
        activity.finish()
    }

    /**
     * Used when the caller passes no listener, so decisions are only logged.
     */
    private class DefaultOptInListener : OptIn.OptInListener {
        override fun onDecisionStateResponse(decisionState: OptIn.DecisionState) {
            LogHelper.LOGD(logTag, "OptIn decision = $decisionState")
        }

        override fun onOptInActivityOpened() {
            LogHelper.LOGD(logTag, "OptIn opened")
        }
    }
}
