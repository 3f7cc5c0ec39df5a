package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.player.models.JasperPlayerError
import org.reactivestreams.Publisher

interface JasperErrorMessages {
    /**
     * The message comes back as a Publisher, so callers subscribe to receive its text.
     */
    fun errorMessage(error: JasperPlayerError): Publisher<String>
}
