package com.evtara.media.sports.jasper;

public final class R {

    public static final class dimen {

        public static int player_time_slice_button_height = 2131166526;
        public static int player_time_slice_button_width = 2131166527;

    }

    public static final class id {

        public static int cast_media_route_menu_item = 2131362194;
        public static int jasper_player = 2131363019;
        public static int player = 2131363535;
        public static int progress_bar_container = 2131363580;

    }

    public static final class layout {

        public static int activity_jasper_player = 2131558439;

    }

    public static final class menu {

        public static int menu_cast_expanded = 2131689473;

    }

    public static final class string {

        public static int media_route_menu_title = 2131952007;

    }

    public static final class style {

        public static int AppTheme_Multiplex = 2132017174;
        public static int AppTheme_VideoPlayer = 2132017175;
        public static int Base_AppTheme_Player = 2132017196;

    }

}
