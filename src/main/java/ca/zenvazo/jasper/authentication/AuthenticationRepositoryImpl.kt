package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.player.models.JasperAuthToken

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Holds no state of its own: every read returns the shared JasperConfiguration subject, so all
 * instances observe and update the same token.
 */
internal class AuthenticationRepositoryImpl : AuthenticationRepository {
    override val authToken: BehaviorSubject<JasperAuthToken> get() = JasperConfiguration.authToken
}
