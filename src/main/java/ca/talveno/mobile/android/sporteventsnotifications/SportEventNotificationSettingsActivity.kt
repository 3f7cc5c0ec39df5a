package ca.talveno.mobile.android.sporteventsnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import ca.talveno.mobile.android.common.activity.BaseActivity
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModelNavigationDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user pick, league by league, which sport events send notifications.
 */
class SportEventNotificationSettingsActivity : BaseActivity(), SportEventNotificationSettingsViewModelNavigationDelegate {

    companion object {
        fun intent(context: Context): Intent = Intent(context, SportEventNotificationSettingsActivity::class.java)
    }

    private val settingsViewModel: SportEventNotificationSettingsViewModel by viewModel {
        SportEventNotificationSettingsViewModel.parameters(parentAnalyticsContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsViewModel.navigationDelegate = this
        setContent { SportEventNotificationSettingsView(settingsViewModel) }
    }

    override fun dismiss() = finish()
}
