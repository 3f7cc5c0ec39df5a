package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with a platform player error; the signature string spans the models package and must
 * stay exact.
 */
internal class VerifyManifestErrorFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        1,
        receiver,
        JasperKorePlayer::class.java,
        "verifyManifestError",
        "verifyManifestError(Lca/zenvazo/" +
                "jasper/player/models/JasperPlatformPlayerError;)V",
        0
    ), (JasperPlatformPlayerError) -> Unit {
    override fun invoke(error: JasperPlatformPlayerError) =
        (receiver as JasperKorePlayer).verifyManifestError(error)
}
