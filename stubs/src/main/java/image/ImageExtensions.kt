// Stand-in for the welcome SDK's minified image loader (package image, not served here): shows an image stored on the device; a web image can't be fetched here, so the view is left as it is.
package image

import android.net.Uri
import android.widget.ImageView
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

private val localSchemes = setOf("android.resource", "content", "file")

fun ImageView.loadImage(url: String?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    if (url.isNullOrBlank()) return
    val uri = Uri.parse(url)
    if (uri.scheme in localSchemes) {
        setImageURI(uri)
    }
}
