package ca.zenvazo.lib.vidi;

public final class R {
    public static final class drawable {
        public static int bml_player_control_pause=0x7f08080c;
        public static int bml_player_control_play=0x7f08080d;
    }

    public static final class string {
        public static int bml_player_close_player=0x7f130603;
        public static int bml_player_continue_watching=0x7f130604;
        public static int bml_player_controler_play_pause=0x7f130608;
        public static int bml_player_go_to_settings=0x7f130614;
    }

    public static final class styleable {
        public static int[] VidiPlayerView={ 0x7f040901, 0x7f040902 };
        public static int VidiPlayerView_controllerType=0;
        public static int VidiPlayerView_useController=1;
    }
}
