package ca.zenvazo.jasper.viewmodels.player.buttons

/**
 * Each value equals its own constant name, so the string doubles as the panel button's
 * comparableId.
 */
object JasperPanelButtonIds {
    const val audioLanguagesButtonId = "audioLanguagesButtonId"
    const val playbackLanguagesButtonId = "playbackLanguagesButtonId"
    const val closedCaptionButtonId = "closedCaptionButtonId"
}
