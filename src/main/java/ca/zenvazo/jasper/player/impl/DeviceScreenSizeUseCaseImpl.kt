package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.player.JasperDeviceScreenSizeUseCase
import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher
import kotlin.math.abs

/**
 * A screen counts as zoomable only when its aspect ratio is outside the tolerance of both 16:9 and
 * 9:16.
 */
class DeviceScreenSizeUseCaseImpl(
    override val deviceScreenSize: Publisher<JasperDeviceScreenSize>,
) : JasperDeviceScreenSizeUseCase {
    private val landscapeAspectRatio = 16f / 9f
    private val portraitAspectRatio = 9f / 16f
    private val aspectRatioTolerance = 0.02

    override val deviceScreenCanZoom = deviceScreenSize.map(::isNonStandardAspectRatio)

    private fun isNonStandardAspectRatio(deviceScreenSize: JasperDeviceScreenSize): Boolean {
        // A zero width or height would make the ratio infinite or NaN, so such sizes count as
        // standard.
        val safeDeviceScreenSize = deviceScreenSize.takeIf {
            it.width != 0 && it.height != 0
        }

        val aspectRatio = safeDeviceScreenSize?.let { (width, height) ->
            width.toFloat() / height.toFloat()
        } ?: return false

        // Tolerance is absolute on the ratio: 1920x1080 gives 1.7778, a match; 2400x1080 gives
        // 2.22, far from both, so it can zoom.
        return abs(aspectRatio - landscapeAspectRatio) >= aspectRatioTolerance &&
            abs(aspectRatio - portraitAspectRatio) >= aspectRatioTolerance
    }
}
