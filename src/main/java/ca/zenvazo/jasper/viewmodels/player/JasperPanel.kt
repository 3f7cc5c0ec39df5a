package ca.zenvazo.jasper.viewmodels.player

enum class JasperPanel {
    /**
     * NONE stands for the state where no panel is open, so this type needs no nullable value for
     * that case.
     */
    NONE,
    EPISODES,
    INFO,
    SETTINGS,
    LANGUAGE,
    TV_TEXT_TRACK,
    TV_AUDIO,
    TV_PLAYBACK_SPEED,
    TV_CAPTION_STYLER,
}
