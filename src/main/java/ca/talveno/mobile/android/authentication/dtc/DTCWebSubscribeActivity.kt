package ca.talveno.mobile.android.authentication.dtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.NewRelic
import presentation.ActivityPresenter
import presentation.BaseActivity
import extensions.ActivityUtils
import extensions.setupWebViewWithCallbacks
import websubscribe.WebSubscribeView
import websubscribe.WebSubscribeViewModel
import databinding.DtcSubscriptionBinding

class DTCWebSubscribeActivity : BaseActivity<WebSubscribeView, ActivityPresenter>(),
    WebSubscribeView {

    // The JVM getters of these two are named apart from getBinding() and getViewModel(), which override the base's.
    @get:JvmName("lazyBinding")
    private val binding: DtcSubscriptionBinding by lazy {
        DtcSubscriptionBinding.inflate(layoutInflater)
    }

    @get:JvmName("lazyViewModel")
    private val viewModel: WebSubscribeViewModel by lazy {
        obtainViewModel(WebSubscribeViewModel::class) as WebSubscribeViewModel
    }

    override fun getBinding(): DtcSubscriptionBinding = binding

    override fun getViewModel(): WebSubscribeViewModel = viewModel

    /**
     * Message may be null; back, close and cancel all report result code 1 with no message.
     */
    override fun finishWithError(toastMessage: String?) {
        Intent().apply {
            putExtra("error_message", toastMessage)
            setResult(1, this)
        }
        // Releases the view model before closing so nothing it holds outlives the screen.
        viewModel.release()
        // Calls the parent cancel directly, since this class's cancel loops back into
        // finishWithError.
        super.cancel()
    }

    override fun onBackPressed() {
        finishWithError(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(ActivityUtils.interactionName(this::class.java))

        // The close callback ends with an error result; the back callback passes the page URL to
        // the view model instead of leaving.
        binding.webview.setupWebViewWithCallbacks(onClose = { finishWithError(null) }, onBack = { url ->
            viewModel.onWebMessage(url)
        })
    }

    // Cancelling always reports an error result without a message.
    override fun cancel() {
        finishWithError(null)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DTCWebSubscribeActivity::class.java)
    }
}
