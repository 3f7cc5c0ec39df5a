package com.dralanor.pilot.components.lifecycle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** A view model told by PilotLifecycleView each time its screen appears. */
public abstract class PilotAppearanceLifecycleViewModel : ViewModel() {
    /** [coroutineScope] lives while the screen is shown: it is cancelled when the screen disappears. */
    public open fun onAppear(coroutineScope: CoroutineScope) {}
}
