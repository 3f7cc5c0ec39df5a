package ca.talveno.mobile.android.authentication.dtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.NewRelic
import presentation.ActivityPresenter
import presentation.BaseActivity
import extensions.ActivityUtils
import extensions.setupWebView
import managesubscription.ManageSubscriptionView
import managesubscription.ManageSubscriptionViewModel
import databinding.DtcSubscriptionBinding

/**
 * Shows the subscription management page in the shared subscription web view layout.
 */
class DTCManageSubscriptionActivity : BaseActivity<ManageSubscriptionView, ActivityPresenter>(),
    ManageSubscriptionView {

    // The JVM getters of these two are named apart from getBinding() and getViewModel(), which override the base's.
    @get:JvmName("lazyBinding")
    private val binding: DtcSubscriptionBinding by lazy {
        DtcSubscriptionBinding.inflate(layoutInflater)
    }

    @get:JvmName("lazyViewModel")
    private val viewModel: ManageSubscriptionViewModel by lazy {
        obtainViewModel(ManageSubscriptionViewModel::class) as ManageSubscriptionViewModel
    }

    override fun getBinding(): DtcSubscriptionBinding = binding

    override fun getViewModel(): ManageSubscriptionViewModel = viewModel

    /**
     * Hands the message back to the caller under "error_message" with result code 1, then closes
     * through cancel rather than finish.
     */
    override fun finishWithError(toastMessage: String) {
        Intent().apply {
            putExtra("error_message", toastMessage)
            setResult(1, this)
        }
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(ActivityUtils.interactionName(this::class.java))

        binding.webview.setupWebView(this)
    }

    companion object {
        /**
         * The only way to open this screen; it takes no extras.
         */
        fun createIntent(context: Context) =
            Intent(context, DTCManageSubscriptionActivity::class.java)
    }
}
