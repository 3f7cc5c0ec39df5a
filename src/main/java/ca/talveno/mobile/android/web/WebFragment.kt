package ca.talveno.mobile.android.web

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.OnPageLoadedListener
import ca.talveno.mobile.android.common.fragment.BasePageFragment
import ca.talveno.mobile.android.common.fragment.NavigationMenuAware
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView
import ca.talveno.mobile.android.web.interfaces.VideoPlayerJavascriptInterface
import ca.talveno.mobile.android.web.interfaces.WebVideoPlayerEventListener

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.google.android.gms.ads.MobileAds
import com.dralanor.trikot.kword.KWord
import com.telefonica.nestedscrollwebview.NestedScrollWebView

import kotlinx.coroutines.launch

class WebFragment : BasePageFragment<WebViewPage>(), WebVideoPlayerEventListener, NavigationMenuAware {

    override val classTag = LOG_TAG

    private var initialUrl: String? = null
    var webView: NestedScrollWebView? = null
    private var swipeRefreshLayout: SwipeRefreshLayoutWithEmptyView? = null
    private var loadingIndicator: ProgressBar? = null
    private var backKeyPressed: Boolean = false
    private var pageLoadedListener: OnPageLoadedListener? = null
    private var emptyView: View? = null
    private var errorDescriptionView: TextView? = null
    private var loadErrorOccurred: Boolean = false
    private var lastStartedUrl: String? = null

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun login(contentId: String) {
        LogHelper.LOGI(classTag, "login called with [contentId: $contentId]")
        launchContent(contentId)
    }

    override fun login() {
        LogHelper.LOGI(classTag, "login called")
        activity?.let {
            NavigationUtils.launchLoginActivity(it)
        }
    }

    override fun logout() {
        LogHelper.LOGI(classTag, "logout called")
        activity?.let {
            NavigationUtils.launchLoginActivity(it)
        }
    }

    override fun launchContent(contentId: String) {
        LogHelper.LOGI(classTag, "launchContent called with [contentId: $contentId]")
        baseActivity?.let {
            VideoUtils.launchVideo(VideoUtils.getLaunchVideoSource(it, this), contentId, null, analyticsContext, false, null)
        }
    }

    private fun setupWebView(shouldLoadInitialUrl: Boolean) {
        webView?.let { webView ->
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    LogHelper.LOGI(classTag, "onProgressChanged called with [view: $view], [newProgress: $newProgress]")

                    loadingIndicator?.let {
                        it.setProgress(newProgress, true)
                        // At 100% progress the indicator is hidden. onPageFinished hides it as
                        // well, and onPageStarted shows it again.
                        if (newProgress == 100) {
                            it.visibility = View.GONE
                        }
                    }

                    pageLoadedListener?.onProgressChanged(view.title, view.url, newProgress)
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    // Let the permission helper handle the request first
                    if (handlePermissionRequest(request)) return
                    super.onPermissionRequest(request)
                }
            }

            webView.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
                    LogHelper.LOGI(classTag, "onPageStarted called with [view: $view], [url: $url], [favIcon: $favIcon]")
                    lastStartedUrl = url
                    loadingIndicator?.visibility = View.VISIBLE

                    pageLoadedListener?.onPageStarted(view.title, view.url)

                    // An error raised during the previous load leaves the error view showing for
                    // this start. Clearing the flag below means only a fresh error will keep the
                    // error view on screen once this load finishes.
                    if (!loadErrorOccurred) {
                        this@WebFragment.webView?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        swipeRefreshLayout?.visibility = View.VISIBLE
                    }

                    // Reset after the visibility check so the retry or refresh that follows an
                    // error starts with a clean flag. onReceivedError sets the flag again if this
                    // load fails too.
                    loadErrorOccurred = false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    LogHelper.LOGI(classTag, "onPageFinished called with [view: $view], [url: $url]")
                    loadingIndicator?.visibility = View.GONE
                    swipeRefreshLayout?.isRefreshing = false

                    pageLoadedListener?.onPageFinished(view.title, view.url)

                    if (!loadErrorOccurred) {
                        this@WebFragment.webView?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        swipeRefreshLayout?.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)

                    LogHelper.LOGE(classTag, "onReceivedError called with [view: $view], [request: $request], [error: $error]")

                    // Forwards to the legacy overload so both error paths end up in the same
                    // handling, which swaps the web view for the empty view.
                    super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.path)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)

                    LogHelper.LOGE(classTag, "onReceivedError called with [view: $view], [errorCode: $errorCode], " +
                            "[description: $description], [failingUrl: $failingUrl]")

                    this@WebFragment.webView?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                    swipeRefreshLayout?.visibility = View.GONE
                    errorDescriptionView?.text = KWord.t(KWordTranslation.GENERIC_ERROR_MESSAGE_NETWORK_ERROR)
                    loadErrorOccurred = true
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Non-HTTP(S) schemes are handed to another app through ACTION_VIEW. If no
                    // activity can handle the URL, returning false lets the WebView try to load it
                    // itself.
                    return if (!"http".equals(request.url.scheme, ignoreCase = true) &&
                            !"https".equals(request.url.scheme, ignoreCase = true)) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                    request.url))
                            true
                        } catch (e: ActivityNotFoundException) {
                            LogHelper.LOGD(classTag, e.message, e)
                            false
                        }
                    } else false
                }
            }

            webView.setDownloadListener { url, _, _, _, _ ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    LogHelper.LOGD(classTag, e.message, e)
                }
            }

            webView.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && hasBackStack()) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        backKeyPressed = true
                    } else if (backKeyPressed && event.action == KeyEvent.ACTION_UP) {
                        onBackPressed()
                        backKeyPressed = false
                    }
                    true
                } else false
            }

            // Pages loaded in this WebView can call the video player callbacks under the name
            // "AndroidVideoPlayerCallbacks". This fragment receives those calls as a
            // WebVideoPlayerEventListener.
            webView.addJavascriptInterface(VideoPlayerJavascriptInterface(this), "AndroidVideoPlayerCallbacks")
            configureSettings(webView)

            // The WebView accepts third-party cookies, which are needed for embedded content from
            // other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            MobileAds.registerWebView(webView)

            if (shouldLoadInitialUrl) {
                loadUrl(webView, getCurrentUrl())
            }
        }
    }

    fun loadUrl(webView: WebView?, url: String?) {
        if (!url.isNullOrEmpty()) {
            var actualUrl = url
            if (!actualUrl.startsWith("http://") && !actualUrl.startsWith("https://")) {
                actualUrl = "https://${actualUrl}"
            }
            webView?.loadUrl(actualUrl)
        }
    }

    fun getCurrentUrl(): String? {
        // Resolution order: the URL of the last page that started loading, then the page
        // configuration's URL, then the URL passed to createInstance. Empty strings fall through
        // to the next source. This lets a reload keep the page the user navigated to rather than
        // jumping back to the configured start.
        return lastStartedUrl?.takeIf { it.isNotEmpty() } ?: pageData?.url?.takeIf { it.isNotEmpty() } ?: initialUrl
    }

    private fun configureSettings(webView: WebView) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Each emission of the video player owner reloads the current URL. Because the
            // collection is tied to the fragment's lifecycle rather than the view's, webView may
            // be null here, and then loadUrl does nothing.
            App.instance.videoPlayerOwner.collect {
                loadUrl(webView, getCurrentUrl())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var shouldLoadInitialUrl = true
        val rootView = inflater.inflate(R.layout.fragment_web, container, false) as ViewGroup

        // The argument URL is only a fallback used when there is no pageData. createInstance(url)
        // stores it with putSerializable; getString reads it back because the value is a String.
        if (pageData == null && arguments != null && requireArguments().containsKey(
                INSTANCE_STATE_URL)) {
            initialUrl = requireArguments().getString(INSTANCE_STATE_URL)
        }

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        loadingIndicator = rootView.findViewById(R.id.loadingIndicator)

        // The WebView outlives the fragment's view and is only destroyed in onDestroy. When the
        // view is recreated, the existing WebView is detached from its old parent and reused, so
        // its page and history survive without a reload.
        if (webView != null) {
            shouldLoadInitialUrl = false
            val parent = webView!!.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(webView)
            }
            loadingIndicator?.visibility = View.GONE
        }
        else {
            webView = NestedScrollWebView(requireContext())
        }

        // Add webView to swipe refresh layout
        swipeRefreshLayout?.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // if the webView is already attached to a window
        if (webView?.isAttachedToWindow == true) {
            // then just set the property
            webView?.setCoordinatorBottomMatchingBehaviourEnabled(true)
        } else {
            // otherwise, add OnAttachStateChangeListener to set the property later
            webView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // since it is attached now, remove the listener and set the property
                    v.removeOnAttachStateChangeListener(this)
                    webView?.setCoordinatorBottomMatchingBehaviourEnabled(true)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // no need to do anything here
                }
            })
        }

        // Restoring state here brings back the navigation history. The initial URL is then not
        // loaded, because setupWebView receives false whenever savedInstanceState is present.
        savedInstanceState?.let {
            webView?.restoreState(it)
        }

        emptyView = rootView.findViewById(R.id.empty)
        val contentUnavailableRetryButton = rootView.findViewById<View>(R.id.contentUnavailableRetryButton)
        errorDescriptionView = rootView.findViewById<TextView>(R.id.contentUnavailableErrorDescription)
        contentUnavailableRetryButton?.setOnClickListener { onRetryClicked(this@WebFragment, it) }

        // The initial load happens only on a first creation with a freshly built WebView. It is
        // skipped when the WebView was reused or when state was restored.
        setupWebView(savedInstanceState == null && shouldLoadInitialUrl)

        swipeRefreshLayout?.let {
            it.listView = webView
            it.setOnRefreshListener { onRefreshRequested(this@WebFragment) }
        }

        return rootView
    }

    /**
     * Grants a page's camera or microphone request when the app holds the matching permission;
     * returns false (the request is left to the default, a denial) otherwise.
     */
    private fun handlePermissionRequest(request: PermissionRequest): Boolean {
        val context = context ?: return false
        val permissions = request.resources.map {
            when (it) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                else -> return false
            }
        }
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) return false
        request.grant(request.resources)
        return true
    }

    private fun onRetryClicked(webFragment: WebFragment, view: View) {
        webFragment.reloadWebView()
    }

    private fun onRefreshRequested(webFragment: WebFragment) {
        webFragment.reloadWebView()
    }

    private fun reloadWebView() {
        webView?.let {
            it.reload()
            // The scroll is reset alongside the reload, so both retry and pull-to-refresh return
            // to the top of the page.
            it.scrollTo(0, 0)
        }
    }

    override fun onPause() {
        super.onPause()

        webView?.let {
            it.onPause()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed here rather than in onDestroyView because it is kept across
        // view recreation.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * Only view-bound references are cleared here. The WebView itself stays alive for reuse in the
     * next onCreateView.
     */
    override fun onDestroyView() {
        webView?.setCoordinatorBottomMatchingBehaviourEnabled(false)
        swipeRefreshLayout = null
        loadingIndicator = null
        emptyView = null
        errorDescriptionView = null
        backPressedCallback?.remove()
        backPressedCallback = null

        super.onDestroyView()
    }

    override fun onNavigationItemReselectedAtRoot() {
        webView?.scrollTo(0, 0)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun hasBackStack(): Boolean {
        return if (webView?.canGoBack() == true) true
        else super.hasBackStack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback()
    }

    private fun registerBackCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webView?.let { webView ->
                    if (webView.canGoBack()) {
                        webView.goBack()
                        pageLoadedListener?.onBackPressed(webView.title, webView.url)
                    } else {
                        // With no WebView history left, this callback disables itself and
                        // re-dispatches the back press so the next handler, or the activity,
                        // receives it. It is not re-enabled afterwards, so later presses skip
                        // WebView history. If webView is null, the press is swallowed.
                        this.isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback!!)
    }

    fun setOnPageLoadedListener(listener: OnPageLoadedListener?) {
        pageLoadedListener = listener
    }

    // endregion

    companion object {
        private val LOG_TAG = LogHelper.makeLogTag(WebFragment::class.java)
        private const val INSTANCE_STATE_URL = "InstanceState.Url"

        /**
         * Use this overload to open a fixed URL when no page configuration is provided. The
         * no-argument overload relies on pageData for its URL.
         */
        fun createInstance(url: String): WebFragment {
            val args = Bundle().apply {
                putSerializable(INSTANCE_STATE_URL, url)
            }
            return WebFragment().apply {
                arguments = args
            }
        }

        fun createInstance(): WebFragment {
            return WebFragment()
        }
    }
}
