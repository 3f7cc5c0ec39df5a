package com.evtara.media.um.bdu

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.R
import com.evtara.media.um.android.databinding.ActivityBduProvidersBinding
import com.evtara.media.um.bdu.components.ProviderListItemViewModel
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.viewModelAdapter
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * The TV provider list; picking one opens its login page.
 */
open class BduProvidersActivity : BaseViewModelActivity(), BduLoginProvidersNavigationDelegate {
    /**
     * Passed through even when null: the list can open with no navigation data.
     */
    override fun createController() = umServiceLocator.umViewModelControllerFactory.bduLoginProvidersViewModelController(serializedData)

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as BduLoginProvidersViewModelController
        controller.navigationDelegate = this
        ActivityBduProvidersBinding.inflate(layoutInflater).apply {
            // The provider list and the shimmer list each get their own row layout and item type.
            bduProviders.adapter = viewModelAdapter<ProviderListItemViewModel>(R.layout.view_bdu_provider, this@BduProvidersActivity)
            bduProvidersShimmer.adapter = viewModelAdapter<ListItemViewModel>(R.layout.view_bdu_provider_shimmer, this@BduProvidersActivity)
        }.show(controller.viewModel)
    }

    override fun navigateToBduLogin(serializedData: String) {
        // Launched for result, so a login ending in RESULT_OK also ends this screen.
        activityResultLauncher.launch(BduLoginActivity.intent(this, serializedData))
    }

    companion object {
        /**
         * The extra is left out when serializedData is null, so the screen reads back null, not an
         * empty string.
         */
        fun intent(context: Context, serializedData: String? = null): Intent =
            Intent(context, BduProvidersActivity::class.java).apply { serializedData?.let { extraSerializedData(it) } }
    }
}
