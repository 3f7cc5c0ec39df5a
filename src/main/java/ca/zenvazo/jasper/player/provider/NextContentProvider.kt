package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.api.model.JasperPlaybackContext

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * Exposes the next content to play as a data state, so loading and failure can be shown before a
 * context exists.
 */
interface NextContentProvider {
    val upNextPlaybackContext: Publisher<DataState<JasperPlaybackContext, Throwable>>
}
