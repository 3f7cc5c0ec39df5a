// Stand-in for the welcome SDK's minified welcome flow types (package welcomeflow, not served here): the page's navigation callbacks and its background images.
package welcomeflow

interface WelcomeNavigator {
    fun openRegistration()

    fun openNextPage()
}

/** Background image addresses for each orientation; null when none is set. */
class WelcomeViewState(
    private val landscapeImage: String? = null,
    private val portraitImage: String? = null,
) {
    fun landscapeBackground(): String? = landscapeImage

    fun portraitBackground(): String? = portraitImage
}
