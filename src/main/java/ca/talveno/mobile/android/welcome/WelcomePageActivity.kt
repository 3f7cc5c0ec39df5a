package ca.talveno.mobile.android.welcome

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowInsets
import androidx.activity.result.ActivityResult
import base.BaseBindingActivity
import com.evtara.media.um.dtc.DTCWebRegisterActivity
import com.newrelic.agent.android.NewRelic
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import databinding.WelcomePageBinding
import extensions.applyFullScreenLayout
import extensions.interactionNameOf
import extensions.navigationBarSize
import extensions.statusBarSize
import image.loadImage
import navigation.Navigation
import resultcontract.StartForResultContract
import viewmodel.WelcomeViewModel
import viewutils.applyBottomInset
import viewutils.applyTopInset
import viewutils.dp
import welcomeflow.WelcomeNavigator
import welcomeflow.WelcomeViewState

class WelcomePageActivity : BaseBindingActivity<Any, WelcomeViewState>() , WelcomeNavigator {

    private val viewModel: WelcomeViewModel by lazy {
        getViewModel(WelcomeViewModel::class)
    }

    private val binding: WelcomePageBinding by lazy {
        WelcomePageBinding.inflate(layoutInflater)
    }
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(StartForResultContract()) {
        onActivityResult(it)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only a successful result closes the welcome page; a cancelled registration or next page
        // leaves the user here.
        if (result.resultCode == RESULT_OK) {
            navigateBack()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WelcomePageActivity::class.java)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets) {
        super.onApplyWindowInsets(insets)

        // Insets are added to fixed dp margins, so with a 24dp status bar the close button sits
        // 30dp from the top.
        binding.closeButton.applyTopInset(6.dp + insets.statusBarSize)
        binding.logo.applyTopInset(insets.statusBarSize)
        // The buttons keep 18dp of space above the navigation bar.
        binding.buttons.applyBottomInset(insets.navigationBarSize + 18.dp)
    }

    override fun openRegistration() {
        resultLauncher.launch(DTCWebRegisterActivity.createIntent(this))
    }

    override fun openNextPage() {
        Navigation.startWithLauncher(this, resultLauncher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen layout draws under the system bars, which is why the inset padding above is
        // needed.
        window.applyFullScreenLayout()
        NewRelic.setInteractionName(interactionNameOf(javaClass))

        // The orientation is read once at creation, so a rotation picks the other background only
        // if the activity is recreated.
        binding.welcomePageBackground.loadImage(
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                pageData().landscapeBackground()
            } else {
                pageData().portraitBackground()
            }, LifecycleOwnerWrapper(this@WelcomePageActivity)
        )
    }

    override fun bindingView(): WelcomePageBinding = binding

    override fun viewModelInstance(): WelcomeViewModel = viewModel

}
