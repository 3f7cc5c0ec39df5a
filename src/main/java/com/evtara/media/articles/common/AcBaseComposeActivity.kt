package com.evtara.media.articles.common

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Base of the article screens: draws Content with the view model of a controller that outlives
 * configuration changes, and tells the controller when the screen appears and disappears.
 */
abstract class AcBaseComposeActivity : FragmentActivity() {
    /**
     * Must return the same controller on every access, or hasAppeared starts over and
     * onAppearFirst runs again.
     */
    abstract val viewModelController: VMDViewModelController<*, *>

    val viewModel: VMDViewModel
        get() = viewModelController.viewModel

    @Composable
    abstract fun Content(viewModel: VMDViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ContentRenderer(this)() }
    }

    override fun onResume() {
        super.onResume()
        // Runs after every resume; the controller lets onAppearFirst through only on the first
        // one.
        viewModelController.onAppear()
    }

    override fun onPause() {
        // Called before super.onPause, mirroring onAppear, which is called after super.onResume.
        viewModelController.onDisappear()
        super.onPause()
    }
}
