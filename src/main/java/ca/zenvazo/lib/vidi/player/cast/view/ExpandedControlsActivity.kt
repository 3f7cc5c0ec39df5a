package ca.zenvazo.lib.vidi.player.cast.view

import android.os.Bundle
import android.widget.FrameLayout

/**
 * The activity the Cast framework opens as expanded controller and from its notification: the
 * cast frame of [VidiAbstractCastActivity], with no content of its own.
 */
class ExpandedControlsActivity : VidiAbstractCastActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the base activity has run its setup first.
        setContentView(FrameLayout(this))
    }
}
