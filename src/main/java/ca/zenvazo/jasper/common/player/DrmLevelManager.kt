package ca.zenvazo.jasper.common.player

/**
 * Holds the DRM level chosen for playback; null means no security level override is applied.
 */
class DrmLevelManager {
    var drmLevel: JasperDrmLevel? = null
}
