package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

/**
 * Shared composable that ignores the box scope and draws the image as an action button tinted with
 * onPrimary.
 */
internal class RoundButtonImageLambda private constructor() : @Composable (BoxScope, VMDImageContent) -> Unit {
    companion object {
        val instance = RoundButtonImageLambda()
    }

    @Composable
    override fun invoke(scope: BoxScope, imageContent: VMDImageContent) {
                    ImageActionButton(imageContent, GPTheme.colors.onPrimary)
                }
}
