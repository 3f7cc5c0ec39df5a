// Stand-in for the welcome SDK's minified welcome view model (package viewmodel, not served here): holds the welcome page data; no welcome page configuration is served here, so no backgrounds are set.
package viewmodel

import base.BaseViewModel
import welcomeflow.WelcomeViewState

class WelcomeViewModel : BaseViewModel<WelcomeViewState>() {
    override val pageData: WelcomeViewState = WelcomeViewState()
}
