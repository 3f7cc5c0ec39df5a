package ca.zenvazo.jasper.authentication

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.jwt.JwtParser
import ca.zenvazo.jasper.jwt.JwtPayload
import ca.zenvazo.jasper.jwt.impl.JwtParserImpl
import ca.zenvazo.jasper.player.models.JasperAuthToken
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map

import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

internal class AuthenticationUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val jwtParser: JwtParser = JwtParserImpl()
) : JasperAuthenticationUseCase {

    companion object {
        /**
         * Repeated tokens are dropped before mapping. While a custom content override is enabled
         * no bearer header is produced even when a token is set; the flag is read per emission, so
         * toggling it alone emits nothing new.
         */
        private val Publisher<JasperAuthToken>.bearerAuthTokenPublisher: Publisher<JasperOptional<String>>
            get() = distinctUntilChanged().map {
                if (JasperConfiguration.customContentOverride.enabled) {
                    JasperOptional<String>(null)
                } else {
                    when (it) {
                        is JasperAuthToken.Value -> JasperOptional("Bearer ${it.accessToken}")
                        is JasperAuthToken.NotSet -> JasperOptional<String>(null)
                    }
                }
            }

        /**
         * Here distinctUntilChanged runs after the mapping, so refreshing one token to another
         * still emits nothing; only a change between set and NotSet does.
         */
        private val Publisher<JasperAuthToken>.authenticatedPublisher: Publisher<Boolean>
            get() = map {
                it is JasperAuthToken.Value
            }.distinctUntilChanged()

    }

    /**
     * Lenient parsing that ignores unknown keys lets extra claims in the token payload decode
     * without errors.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    private val bearerAuthTokenPublisher = authenticationRepository.authToken.bearerAuthTokenPublisher

    private val authenticatedPublisher = authenticationRepository.authToken.authenticatedPublisher

    /**
     * If the subject has never been given a value, it is treated as NotSet.
     */
    override val authToken: JasperAuthToken
        get() = authenticationRepository.authToken.value ?: JasperAuthToken.NotSet

    override val accessToken: String?
        get() {
            // Copies into a local so the smart cast applies to a single read of the subject.
            val authToken = authToken
            return if (authToken is JasperAuthToken.Value) authToken.accessToken else null
        }

    override val bearerAuthToken: Publisher<JasperOptional<String>>
        get() = bearerAuthTokenPublisher

    /**
     * Parsed again on every read. Returns null when there is no token, when the parser rejects it,
     * or when decoding fails; a decode failure is also logged.
     */
    override val jwtPayload: JwtPayload?
        get() = accessToken?.let {
            jwtParser.parse(it)?.let {
                try {
                    json.decodeFromString(JwtPayload.serializer(), it.payload)
                } catch (exception: Exception) {
                    JasperLogger.instance.e("JasperJwt", exception.message ?: "Invalid jwt token")
                    null
                }
            }
        }

    override val refreshToken: String?
        get() {
            val authToken = authToken
            return if (authToken is JasperAuthToken.Value) authToken.refreshToken else null
        }

    override val isAuthenticated: Publisher<Boolean>
        get() = authenticatedPublisher
}
