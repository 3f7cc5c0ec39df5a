package ca.zenvazo.lib.vidi.player

class PlayerKeys {

    companion object {

        /**
         * Keys are plain strings, so any reader must use the same text; renaming the value breaks
         * lookups that were stored under the old one.
         */
        public const val END_SCREEN_ENABLED =  "player_end_screen_enabled"

        public const val LOE_BUTTON_ENABLED =  "player_loe_button_enabled"
    }
}
