/*
 * Hosts the game's Compose root navigation. onCreate decodes the navigation data from the intent
 * extra, obtains a GPRootViewModelController that survives recreation from Koin through a
 * ViewModelProvider, points the controller's delegate at this instance, and then sets the content.
 * onResume and onPause forward to onAppear and onDisappear. The controller's navigation requests
 * arrive through ShownActivity, which forwards to this activity's overrides; that reference is
 * cleared in onDestroy.
 */
package com.zenvazo.grandpool

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvazo.grandpool.extensions.extraSerializedData
import com.zenvazo.grandpool.extensions.gpScreenOrientation
import com.zenvazo.grandpool.extensions.openEmailApp
import com.zenvazo.grandpool.extensions.openPlayStore
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.GPThemeType
import com.zenvazo.grandpool.resource.UMTheme
import com.zenvazo.grandpool.resource.UMThemeType
import com.zenvazo.grandpool.ui.root.GPRootNavigationView
import com.zenvazo.grandpool.utils.GPJsonParserFactory
import com.zenvazo.grandpool.utils.GPNavUtils
import com.zenvazo.grandpool.viewmodel.consents.GPConsents
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationData
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The game's screen. The host app opens it with [intent] once the game's Koin modules are loaded;
 * it shows the root navigation and carries out the root navigation actions.
 */
class GPMainActivity : ComponentActivity(), GPRootNavigationDelegate {

    /**
     * This is assigned in onCreate before any of the lifecycle callbacks below read it.
     */
    private lateinit var controller: GPRootViewModelController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = gpScreenOrientation
        // The extra holds the JSON of the (data, consents) pair that intent writes; consents is
        // decoded but dropped here. A missing extra makes requireNotNull throw
        // IllegalArgumentException.
        val (navigationData, _) = GPJsonParserFactory.configuration.decodeFromString<Pair<GPRootNavigationData, GPConsents>>(
            requireNotNull(extraSerializedData) { "GPMainActivity must be started with GPMainActivity.intent" }
        )
        // The factory runs only when this activity's ViewModelStore has no controller yet; on
        // recreation the stored one is returned, and the ShownActivity built here is never used.
        // The next line relies on navigationDelegate being the ShownActivity passed in through
        // parametersOf.
        controller = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory is generic, but only GPRootViewModelController is ever requested, so the
            // cast holds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get<GPRootViewModelController> { parametersOf(navigationData, ShownActivity()) } as T
        })[GPRootViewModelController::class.java]
        (controller.navigationDelegate as ShownActivity).activity = this
        setContent {
            UMTheme(UMThemeType.NORMAL) {
                GPTheme(GPThemeType.NORMAL) {
                    GPRootNavigationView(controller.viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        controller.onAppear()
    }

    override fun onPause() {
        // onDisappear is called before super.onPause.
        controller.onDisappear()
        super.onPause()
    }

    /**
     * Clearing the reference makes navigation requests arriving between destruction and the next
     * onCreate do nothing.
     */
    override fun onDestroy() {
        (controller.navigationDelegate as ShownActivity).activity = null
        super.onDestroy()
    }

    override fun navigateToWebBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun navigateToCreateAccount() {
        GPNavUtils.navigateToDTCLoginPortalActivity(this)
    }

    /**
     * Navigates up to the parent activity, then finishes this one.
     */
    override fun navigateToRds() {
        GPNavUtils.navigateUpToParentActivity(this)
        finish()
    }

    override fun navigateToBDUAccountWelcome() {
        GPNavUtils.navigateToBDUAccountWelcome(this)
    }

    override fun navigateToDTCLogin() {
        GPNavUtils.navigateToDTCLoginPortalActivity(this)
    }

    override fun navigateToComposeEmail(address: String): Boolean = openEmailApp(address)

    override fun navigateToAppReview() {
        openPlayStore()
    }

    /**
     * The copy keeps the serialized extra, so the new instance decodes the same navigation data.
     */
    override fun relaunchGP() {
        finish()
        startActivity(Intent(intent))
    }

    override fun dismissGP() {
        finish()
    }

    /**
     * The retained controller's navigation delegate. The controller outlives a recreation (a dark mode or language
     * switch), so the delegate carries the root navigation out on the activity that shows the game now, and keeps no
     * destroyed one.
     */
    private class ShownActivity : GPRootNavigationDelegate {
        /**
         * This is null while no activity shows the game; calls are then dropped, and
         * navigateToComposeEmail returns false.
         */
        var activity: GPMainActivity? = null
        override fun navigateToWebBrowser(url: String) { activity?.navigateToWebBrowser(url) }
        override fun navigateToCreateAccount() { activity?.navigateToCreateAccount() }
        override fun navigateToRds() { activity?.navigateToRds() }
        override fun navigateToBDUAccountWelcome() { activity?.navigateToBDUAccountWelcome() }
        override fun navigateToDTCLogin() { activity?.navigateToDTCLogin() }
        override fun navigateToComposeEmail(address: String) = activity?.navigateToComposeEmail(address) ?: false
        override fun navigateToAppReview() { activity?.navigateToAppReview() }
        override fun relaunchGP() { activity?.relaunchGP() }
        override fun dismissGP() { activity?.dismissGP() }
    }

    companion object {
        /**
         * Encodes data and consents as one pair, the exact format onCreate decodes.
         */
        fun intent(context: Context, data: GPRootNavigationData, consents: GPConsents): Intent =
            Intent(context, GPMainActivity::class.java)
                .extraSerializedData(GPJsonParserFactory.configuration.encodeToString(data to consents))
    }
}
