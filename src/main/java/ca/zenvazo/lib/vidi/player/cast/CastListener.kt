package ca.zenvazo.lib.vidi.player.cast

import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language

/**
 * Every callback has an empty default body, so a listener overrides only the events it needs.
 */
interface CastListener {
    fun onMute(muted: Boolean) {}

    fun onPlayerBuffering() {}

    fun onPlayerError(message: String?) {}

    fun onPlayerFinish() {}

    fun onPlayerIdle() {}

    fun onPlayerLoading() {}

    fun onPlayerPause() {}

    fun onPlayerPlay() {}

    fun onPlayerPositionUpdated(position: Long) {}

    fun onAdStart() {}

    fun onAdComplete() {}

    fun onSkipBreak(skipBreakInfo: CastBreakInfo) {}

    fun onContentLanguageChanged(language: Language) {}

    fun onUpNext(upNextInfo: CastUpNextInfo) {}
}
