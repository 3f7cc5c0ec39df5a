package ca.talveno.mobile.android.comments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.binding.CustomWebViewClient
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityWebViewModelBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.comments.BaseCommentsViewModelController
import com.evtara.media.sdk.viewmodel.comments.CommentsNavigationDelegate
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsNavigationData
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsViewModelController
import com.evtara.media.sdk.viewmodel.components.WebViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The comments page of one article, in a web view set up like CommentsLoginActivity's (the same native bridge,
 * so signing in or out from the comments keeps the app's comments session).
 */
class ArticleCommentsActivity :
    BaseViewModelActivity<CommentsNavigationDelegate, WebViewModel>(), CommentsNavigationDelegate {

    companion object {
        /**
         * The article id travels as serialized navigation data in the intent's extra, from which
         * the controller is built.
         */
        fun newIntent(context: Context, articleId: String): Intent = Intent(context, ArticleCommentsActivity::class.java)
            .extraSerializedData(JsonParserFactory.navigation.encodeToString(CommentsDetailsNavigationData.serializer(), CommentsDetailsNavigationData(articleId)))
    }

    override val viewModelController: CommentsDetailsViewModelController by lazy {
        // Reads the same extra that newIntent wrote.
        getViewModelController(CommentsDetailsViewModelController::class, extraSerializedData)
    }

    /**
     * Built on first use; the base onCreate reaches it through getBinding to set the content view.
     */
    private val binding by lazy {
        ActivityWebViewModelBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@ArticleCommentsActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the base sets the content view from the binding, and webview is read
        // from it below.
        super.onCreate(savedInstanceState)
        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The page's script calls the bridge under this name, so it must match what the setup
        // script uses.
        webView.addJavascriptInterface(NativeBridge(), BaseCommentsViewModelController.VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE)
        val pageClient = CustomWebViewClient(viewModelController.viewModel)
        // Delegates to the shared client and adds the comments setup after each load.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = pageClient.onPageStarted(view, url, favicon)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                pageClient.shouldOverrideUrlLoading(view, request)

            override fun onPageFinished(view: WebView, url: String) {
                pageClient.onPageFinished(view, url)
                // Runs after every finished page, so a page reached by navigating in the web view
                // is set up too.
                view.evaluateJavascript(viewModelController.viafouraJsSetup(), null)
            }
        }
    }

    /**
     * The web view calls these on a thread of its own, so each call is handed to the main thread
     * before reaching the controller.
     */
    private inner class NativeBridge {
        @JavascriptInterface
        fun updateSessionInfo(isLoggedIn: Boolean, accessToken: String?, refreshToken: String?, sessionId: String?) =
            runOnUiThread { viewModelController.updateSessionInfo(isLoggedIn, accessToken, refreshToken, sessionId) }

        @JavascriptInterface
        fun onLogout() = runOnUiThread { viewModelController.updateSessionInfo(false, null, null, null) }
    }
}
