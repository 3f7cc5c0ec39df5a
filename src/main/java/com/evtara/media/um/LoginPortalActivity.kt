package com.evtara.media.um

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityLoginPortalBinding
import com.evtara.media.um.bdu.BduProvidersActivity
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.dtc.DTCLoginPortalActivity
import com.evtara.media.um.loginportal.UmLoginPortalNavigationDelegate
import com.evtara.media.um.loginportal.UmLoginPortalViewModelController
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * The sign-in choice: an account of the brand, a TV provider, or subscribing.
 */
open class LoginPortalActivity : BaseViewModelActivity(), UmLoginPortalNavigationDelegate {
    override fun createController() = umServiceLocator.umViewModelControllerFactory.loginPortalViewModelController()

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        // Throws if the factory returns another controller type. It also smart-casts controller
        // for the lines below.
        controller as UmLoginPortalViewModelController
        // Set before the view is shown, so navigation requested while binding reaches this
        // activity.
        controller.navigationDelegate = this
        ActivityLoginPortalBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    override fun navigateToDtcLogin() {
        // DTC and TV provider logins go through activityResultLauncher, so their outcome returns
        // to this activity.
        activityResultLauncher.launch(DTCLoginPortalActivity.intent(this))
    }

    override fun navigateToBduLogin() {
        activityResultLauncher.launch(BduProvidersActivity.intent(this))
    }

    override fun navigateToSubscribe() {
        // Subscribing opens the configured plan screen directly, with no result coming back here.
        openConfiguredScreen(UmAndroidNavigationConfiguration.planSelectionClass)
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, LoginPortalActivity::class.java)
    }
}
