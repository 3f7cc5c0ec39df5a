package com.evtara.media.articles.android;

public final class R {

    public static final class bool {

        public static int acIsTablet = 2131034114;

    }

    public static final class color {

        public static int ac_bookmark = 2131099673;
        public static int ac_bookmark_filled = 2131099674;
        public static int ac_brand = 2131099675;
        public static int ac_gray100 = 2131099676;
        public static int ac_gray150 = 2131099677;
        public static int ac_gray32 = 2131099678;
        public static int ac_gray800 = 2131099679;
        public static int ac_hyperlink = 2131099680;
        public static int ac_window_background = 2131099681;

    }

    public static final class drawable {

        public static int ac_article_error = 2131230879;
        public static int ac_article_image_placeholder = 2131230880;
        public static int ac_author_image_placeholder = 2131230881;
        public static int ac_font_size = 2131230882;
        public static int ac_ic_arrow_back = 2131230883;
        public static int ac_ic_bookmark = 2131230884;
        public static int ac_ic_bookmark_filled = 2131230885;
        public static int ac_ic_bookmark_filled_small = 2131230886;
        public static int ac_ic_check = 2131230887;
        public static int ac_ic_chromecast = 2131230888;
        public static int ac_ic_lock = 2131230889;
        public static int ac_ic_play = 2131230890;
        public static int ac_ic_trust_editorial_standards = 2131230891;
        public static int ac_ic_trust_report_an_error = 2131230892;
        public static int ac_ic_trust_why_trust_us = 2131230893;
        public static int ac_ic_video_close = 2131230894;
        public static int ac_ic_video_player_pause = 2131230895;
        public static int ac_ic_video_player_play = 2131230896;
        public static int ac_share = 2131230897;
        public static int ac_up_next_placeholder = 2131230898;
        public static int haze_noise = 2131231278;

    }

    public static final class string {

        public static int title_activity_ac_fullscreen_image = 2131952270;
        public static int title_activity_ac_main = 2131952271;

    }

    public static final class style {

        public static int AcFullscreenImageTheme = 2132017152;
        public static int ArticleTheme = 2132017179;
        public static int Base = 2132017184;
        public static int Base_ArticleTheme = 2132017197;

    }

}
