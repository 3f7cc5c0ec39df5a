package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Each subject holds null when no instance exists.
 */
interface JasperPlayerInstanceListener {
    val koreInstance: BehaviorSubject<JasperKorePlayer?>
    val previewInstance: BehaviorSubject<JasperPreviewOverlayViewModel?>

    fun destroy()
}
