package ca.zenvazo.optinlibrary;

public final class R {
    public static final class color {
        public static int colorRipple=0x7f060600;
    }

    public static final class string {
        public static int confirmation_dialog_button_ok=0x7f130500;
        public static int confirmation_dialog_button_reload=0x7f130501;
        public static int confirmation_dialog_button_skip=0x7f130502;
        public static int message_on_optout_for_flowtype_free_en=0x7f130503;
        public static int message_on_optout_for_flowtype_free_fr=0x7f130504;
        public static int message_webview_failed_to_load=0x7f130505;
    }
}
