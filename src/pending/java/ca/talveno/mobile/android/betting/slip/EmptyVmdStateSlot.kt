package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Draws nothing but still opens and closes a group, so the slot keeps a stable shape.
 */
object EmptyVmdStateSlot : (VMDViewModel, Composer, Int) -> Unit {
    @Composable
    override fun invoke(viewModel: VMDViewModel, composer: Composer, i: Int) {
        composer.startReplaceGroup(-1852031735)
        composer.endReplaceGroup()
    }
}
