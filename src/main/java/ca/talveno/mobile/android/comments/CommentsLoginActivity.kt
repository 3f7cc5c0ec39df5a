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
import ca.talveno.mobile.android.databinding.ActivityWebViewModelBinding
import com.evtara.media.sdk.viewmodel.comments.BaseCommentsViewModelController
import com.evtara.media.sdk.viewmodel.comments.CommentsNavigationDelegate
import com.evtara.media.sdk.viewmodel.comments.login.CommentsLoginViewModelController
import com.evtara.media.sdk.viewmodel.components.WebViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Signs the user in to the comments service in its own web page; the page hands the session back through the
 * native bridge and the screen closes once the comments are authenticated.
 */
class CommentsLoginActivity :
    BaseViewModelActivity<CommentsNavigationDelegate, WebViewModel>(), CommentsNavigationDelegate {

    companion object {
        /**
         * The intent carries no data; the login controller needs none.
         */
        fun intent(context: Context): Intent = Intent(context, CommentsLoginActivity::class.java)
    }

    override val viewModelController: CommentsLoginViewModelController by lazy {
        getViewModelController(CommentsLoginViewModelController::class)
    }

    private val binding by lazy {
        ActivityWebViewModelBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@CommentsLoginActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the base sets the content view from the binding, whose webview is used
        // below.
        super.onCreate(savedInstanceState)
        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Same bridge name as the comments page, so both pages report the session to the app the
        // same way.
        webView.addJavascriptInterface(NativeBridge(), BaseCommentsViewModelController.VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE)
        val pageClient = CustomWebViewClient(viewModelController.viewModel)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = pageClient.onPageStarted(view, url, favicon)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                pageClient.shouldOverrideUrlLoading(view, request)

            override fun onPageFinished(view: WebView, url: String) {
                pageClient.onPageFinished(view, url)
                // The setup script runs after each finished page, including pages reached within
                // the login flow.
                view.evaluateJavascript(viewModelController.viafouraJsSetup(), null)
            }
        }
    }

    /** What the comments page calls on login and logout (on a web view thread, so handed to the main thread). */
    private inner class NativeBridge {
        @JavascriptInterface
        fun updateSessionInfo(isLoggedIn: Boolean, accessToken: String?, refreshToken: String?, sessionId: String?) =
            runOnUiThread { viewModelController.updateSessionInfo(isLoggedIn, accessToken, refreshToken, sessionId) }

        @JavascriptInterface
        fun onLogout() = runOnUiThread { viewModelController.updateSessionInfo(false, null, null, null) }
    }
}
