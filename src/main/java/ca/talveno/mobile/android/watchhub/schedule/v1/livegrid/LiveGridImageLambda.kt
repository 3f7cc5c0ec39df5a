package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent

/**
 * Renders an image descriptor filling all available space, inset by 24dp on every side, so the
 * image never touches the cell edges.
 */
internal object LiveGridImageLambda {
    @Composable
    fun renderImage(
        descriptor: VMDImageDescriptorContent
    ) = VMDImage(
        viewModel = descriptor.image,
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
    )
}
