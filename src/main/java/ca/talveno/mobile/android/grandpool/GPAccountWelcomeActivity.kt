package ca.talveno.mobile.android.grandpool

import ca.talveno.mobile.android.welcome.AccountWelcomeActivity
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Welcome screen variant for the pool feature that always offers the subscribe button.
 */
class GPAccountWelcomeActivity : AccountWelcomeActivity() {
    /**
     * Built lazily on first access so the activity can resolve its controller once it exists.
     */
    override val viewModelController by lazy { createViewModelController() }

    private fun createViewModelController(): AccountWelcomeViewModelController {
        val data = AccountWelcomeNavigationData(showSubscribeButton = true)
        // The controller receives its navigation data as a JSON string, not as the object itself.
        val jsonString = Json.encodeToString(data)
        return getViewModelController(AccountWelcomeViewModelController::class, jsonString)
    }
}
