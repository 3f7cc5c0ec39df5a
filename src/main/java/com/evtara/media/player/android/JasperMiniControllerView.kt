package com.evtara.media.player.android

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.evtara.media.player.android.databinding.FragmentMiniControllerViewBinding

/**
 * Inflates the XML mini-controller layout through view binding and hosts it inside Compose.
 */
@Composable
fun JasperMiniControllerView(modifier: Modifier = Modifier) {
    AndroidViewBinding(
        factory = FragmentMiniControllerViewBinding::inflate,
        modifier = modifier
    )
}
