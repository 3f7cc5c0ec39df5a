package com.optimizely.ab.android.user_profile;

public final class R {
    public static final class bool {
        public static int enable_system_alarm_service_default=2131034118;
        public static int enable_system_foreground_service_default=2131034119;
        public static int enable_system_job_service_default=2131034120;
        public static int workmanager_test_configuration=2131034129;
    }

    public static final class string {
        public static int androidx_startup=2131951643;
    }
}
