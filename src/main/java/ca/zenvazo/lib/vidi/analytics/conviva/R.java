package ca.zenvazo.lib.vidi.analytics.conviva;

public final class R {
    public static final class string {
        public static int analytics_authenticated=0x7f130600;
        public static int analytics_unauthenticated=0x7f130601;
    }
}
