package com.evtara.media.sdk.viewmodel.comments

import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController
import com.evtara.media.sdk.viewmodel.components.WebViewModel

abstract class BaseCommentsViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    pageSection: String,
    private val commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    private val platform: Platform,
) : BellViewModelController<CommentsNavigationDelegate, WebViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = pageSection
) {

    /**
     * Runs in the page after a successful login. It reads the session values from localStorage and
     * passes them to the app through the native bridge: a bridge object on Android, a WebKit
     * message handler on iOS.
     */
    private fun loginSubscriptionScript(): String = """
        window.vf.${'$'}subscribe('login', 'success', (userContext) => {
${
        indentScript(
                when (platform) {
                    Platform.ANDROID -> """
            $VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE.updateSessionInfo(
                userContext.user_privilege !== "guest", 
                window.localStorage.getItem('vfAccess'), 
                window.localStorage.getItem('vfRefresh'), 
                window.localStorage.getItem('_vf_sid')
            );
        """
                    Platform.IOS -> """
            window.webkit.messageHandlers.$VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE.postMessage({ 
                name: "updateSessionInfo",
                isLoggedIn: userContext.user_privilege !== "guest",
                accessToken: window.localStorage.getItem('vfAccess'),
                refreshToken: window.localStorage.getItem('vfRefresh'),
                sessionId: window.localStorage.getItem('_vf_sid')
             });
        """
                },
                3
        )
    }
        });
    """

    private fun logoutSubscriptionScript(): String = """
        window.vf.${'$'}subscribe('logout', 'success', () => ${
        when (platform) {
            Platform.ANDROID -> """
            $VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE.onLogout()
        """
            Platform.IOS -> """
            window.webkit.messageHandlers.$VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE.postMessage({ name: "onLogout"})
        """
        }.trimIndent()});
    """

    /**
     * replaceIndent strips the common indent and drops blank first and last lines, then prefixes
     * each line with num × 4 spaces. For example, num 3 gives 12 spaces.
     */
    private fun indentScript(script: String, num: Int): String {
        val indentedBy = " ".repeat(num * 4)
        return script.replaceIndent(indentedBy)
    }

    /**
     * Aligns the page with the app's login state. If the app is logged in, a guest page is logged
     * in with the stored tokens. If the app is logged out, a logged-in page is logged out and the
     * profile tray is opened.
     */
    private fun sessionSyncScript(): String = """window.vf.context.get('user').then((user) => {
${if (commentsAuthenticationUseCase.isLoggedIn) {
    indentScript("""
                    if (user.user_privilege === "guest") {
                        window.vf.session.login.jwt('${commentsAuthenticationUseCase.accessToken}', '${commentsAuthenticationUseCase.refreshToken}', '${commentsAuthenticationUseCase.sessionId}');
                    }
                """, 1)
} else {
    indentScript("""
                    if (user.user_privilege !== "guest") {
                        window.vf.session.logout().then(() => {
                            window.vf.context.reset();
                            window.vf.${'$'}publish('tray', 'open', null, 'vf-profile');
                        });
                    }
                """, 1)
}}
});"""

    /**
     * Called through the bridge after a page login. It stores the page's session in the use case.
     */
    fun updateSessionInfo(
        isLoggedIn: Boolean,
        accessToken: String?,
        refreshToken: String?,
        sessionId: String?,
    ) {
        commentsAuthenticationUseCase.updateJWT(isLoggedIn, accessToken, refreshToken, sessionId)
    }

    /**
     * window.vfQ is created if it is absent before the setup is pushed. The login and logout
     * listeners are registered before the session sync runs.
     */
    fun viafouraJsSetup(): String = """window.vfQ = window.vfQ || [];
window.vfQ.push(() => {
${indentScript(loginSubscriptionScript(), 1)}
${indentScript(logoutSubscriptionScript(), 1)}
${indentScript(sessionSyncScript(), 1)}
});"""


    companion object {
        /**
         * The bridge must be exposed to the web view under this name on both platforms.
         */
        const val VIAFOURA_JAVASCRIPT_NATIVE_BRIDGE = "nativeBridge"
    }
}
