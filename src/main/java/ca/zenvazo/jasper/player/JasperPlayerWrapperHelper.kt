package ca.zenvazo.jasper.player

/**
 * Gives typed access to the platform player wrapped by a JasperKorePlayer.
 */
class JasperPlayerWrapperHelper<T : JasperPlatformPlayer> {
    @Suppress("UNCHECKED_CAST")
    fun getWrapper(korePlayer: JasperKorePlayer): T? {
        // The safe cast returns null when the wrapper is not a JasperPlatformPlayer. Because of
        // type erasure, a wrapper of a different JasperPlatformPlayer subtype is not caught here.
        return korePlayer.getWrapper<JasperPlatformPlayer>() as? T
    }
}
