package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize

import org.reactivestreams.Publisher

/**
 * Exposes the device screen size and whether the screen can zoom, each as a stream subscribers can
 * observe.
 */
interface JasperDeviceScreenSizeUseCase {
    val deviceScreenSize: Publisher<JasperDeviceScreenSize>
    val deviceScreenCanZoom: Publisher<Boolean>
}
