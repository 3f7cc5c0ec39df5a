package ca.talveno.mobile.android.common.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

open class HomeKeyListener(private val context: Context, private val listener: OnHomePressedListener) {
    /**
     * Home and recents presses are detected through the close-system-dialogs broadcast and its
     * reason extra.
     */
    private val homeKeyFilter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    private val homeKeyReceiver: HomeKeyReceiver = HomeKeyReceiver()

    public interface OnHomePressedListener {
        fun onHomePressed()
        fun onHomeLongPressed()
    }

    fun start() {
        try {
            // Registering twice or unregistering when not registered throws; those errors are
            // swallowed so start and stop can be called in any order.
            context.registerReceiver(homeKeyReceiver, homeKeyFilter)
        } catch (_: Throwable) {
        }
    }

    fun stop() {
        try {
            context.unregisterReceiver(homeKeyReceiver)
        } catch (_: Throwable) {
        }
    }

    private inner class HomeKeyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason: String? = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                // Any other reason, or no reason extra, is ignored.
                if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                    listener.onHomePressed()
                } else if (reason == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                    // The recent-apps reason is reported as a long press of home.
                    listener.onHomeLongPressed()
                }
            }
        }
    }

    companion object {
        const val SYSTEM_DIALOG_REASON_KEY: String = "reason"
        const val SYSTEM_DIALOG_REASON_HOME_KEY: String = "homekey"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS: String = "recentapps"
    }
}
