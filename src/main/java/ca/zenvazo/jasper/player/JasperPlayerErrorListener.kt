package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlayerError

interface JasperPlayerErrorListener {
    /**
     * Returns a Boolean telling whether the listener handled the error.
     */
    fun handleError(error: JasperPlayerError): Boolean
}
