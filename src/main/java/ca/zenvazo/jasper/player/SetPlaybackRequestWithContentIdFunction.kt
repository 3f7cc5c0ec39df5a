package ca.zenvazo.jasper.player

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2: a content id string and a session context. The signature string must follow that
 * parameter order.
 */
internal class SetPlaybackRequestWithContentIdFunction(receiver: JasperKorePlayer):
    FunctionReferenceImpl(
        2,
        receiver,
        JasperKorePlayer::class.java,
        "setPlaybackRequestWithContentId",
        "setPlaybackRequestWithContentId(" +
                "Ljava/lang/String;Lca/zenvazo/" +
                "jasper/player/JasperPlaybackSessionContext;)V",
        0
    ), (String, JasperPlaybackSessionContext) -> Any? {
    /**
     * Named arguments keep the mapping correct even if the target's parameters are reordered. An
     * empty id is passed through as is.
     */
    override fun invoke(
        id: String,
        context: JasperPlaybackSessionContext
    ) = (receiver as JasperKorePlayer).setPlaybackRequestWithContentId(
        contentId = id,
        playbackSessionContext = context,
    )
}
