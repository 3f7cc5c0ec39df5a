package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.jwt.JwtPayload
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.utils.JasperOptional

import org.reactivestreams.Publisher

/**
 * Jasper authentication use case
 */
interface JasperAuthenticationUseCase {

    /**
     * Get the access token
     */
    val accessToken : String?

    /**
     * Current auth state
     */
    val authToken : JasperAuthToken

    /**
     * Get the bearer auth token
     */
    val bearerAuthToken : Publisher<JasperOptional<String>>

    /**
     * Get JWT payload
     */
    val jwtPayload : JwtPayload?

    /**
     * Get the refresh token
     */
    val refreshToken : String?

    /**
     * True if the user is authenticated
     */
    val isAuthenticated : Publisher<Boolean>
}
