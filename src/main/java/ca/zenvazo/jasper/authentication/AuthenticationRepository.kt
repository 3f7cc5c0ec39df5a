package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.player.models.JasperAuthToken

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Exposes the token as a BehaviorSubject, so subscribers receive the latest value right away and
 * callers can also push new values.
 */
interface AuthenticationRepository {
    val authToken: BehaviorSubject<JasperAuthToken>
}
