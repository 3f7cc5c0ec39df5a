package ca.zenvazo.jasper.common.player

internal enum class PlayerViewOrientation {
    LANDSCAPE,
    PORTRAIT,
    ;
}
