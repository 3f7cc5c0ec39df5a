package ca.zenvazo.lib.ui.messaging;

public final class R {
    public static final class string {
        public static int bmlib_common_cancel=0x7f130627;
        public static int bmlib_common_ok=0x7f130628;
    }
}
