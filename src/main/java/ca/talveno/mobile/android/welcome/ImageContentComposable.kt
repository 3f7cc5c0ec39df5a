package ca.talveno.mobile.android.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

object ImageContentComposable {
    @Composable
    fun renderImage(content: VMDImageContent) {
        Image(
            painter = painterResource(
                content.image
            ),
            contentDescription = null,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // The description is set here rather than through Image's contentDescription,
                    // which is passed as null above. This keeps the image's own descendants
                    // unmerged.
                    applyContentDescription(content = content, semanticsReceiver = this)
                }
                .size(30.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter
                .tint(
                    color = SportsTheme.colors.secondaryImageTintColor,
                    blendMode = BlendMode.SrcAtop
                )
        )
    }

    /**
     * A null description becomes an empty string, so the node always carries a content
     * description, even for images that have none.
     */
    private fun applyContentDescription(content: VMDImageContent, semanticsReceiver: SemanticsPropertyReceiver) {
        semanticsReceiver.contentDescription = content.contentDescription ?: ""
    }
}
