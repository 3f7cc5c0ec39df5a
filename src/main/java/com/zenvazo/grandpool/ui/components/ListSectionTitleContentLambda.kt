package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Shared composable that draws a section title according to the runtime type of its content.
 */
internal class ListSectionTitleContentLambda private constructor() : @Composable (BoxScope, VMDContent) -> Unit {
    companion object {
        val instance = ListSectionTitleContentLambda()
    }

    @Composable
    override fun invoke(scope: BoxScope, content: VMDContent) {
                    // Text-image pairs and images are handled; any other content type draws
                    // nothing.
                    when (content) {
                        is VMDTextImagePairContent -> TextImageContentView(Modifier, content)
                        is VMDImageContent -> LocalImage(
                            content.image,
                            with(scope) { Modifier.align(Alignment.Center) }.height(15.dp)
                        )
                        else -> Unit
                    }
                }
}
