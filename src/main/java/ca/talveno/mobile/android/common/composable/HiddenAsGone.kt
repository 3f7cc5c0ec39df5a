package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Composable

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Shortcut to avoid checking boring case of hidden visibility.
 */
@Composable
fun HiddenAsGone(viewModel: VMDViewModel, content: @Composable () -> Unit) {
  // Subscribes to the isHidden property only, so this recomposes when visibility changes and not
  // on every other change to the view model.
  val isHidden = viewModel.observeAsState(VMDViewModel::isHidden)
  // A hidden view model emits nothing at all, so it takes no space in the parent layout.
  if (isHidden.value) {
    return
  }
  content()
}
