package ca.talveno.mobile.android.common.utility;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

import java.util.Collection;
import java.util.HashSet;
import java.util.regex.Pattern;

import static ca.talveno.mobile.android.common.utility.LogHelper.LOGD;
import static ca.talveno.mobile.android.common.utility.LogHelper.LOGE;
import static ca.talveno.mobile.android.common.utility.LogHelper.LOGW;
import static ca.talveno.mobile.android.common.utility.LogHelper.makeLogTag;
import static java.util.regex.Pattern.CASE_INSENSITIVE;

/** Helper for determining the form factor of the device. */
public final class DeviceFormHelper {

    private static final int DEVICE_FORM_UNDEFINED = -1;
    private static final int DEVICE_FORM_PHONE = 0;
    private static final int DEVICE_FORM_TABLET = 1;
    private static final int DEVICE_FORM_TV = 2;
    private static final int DEVICE_FORM_WEARABLE = 3;
    private static final int DEVICE_FORM_AUTO = 4;
    private static final int DEVICE_FORM_APPLIANCE = 5;

    private static final String TAG = makeLogTag(DeviceFormHelper.class);

    /**
     * Sentinel for "init() not yet run"; ensureInitialized() and addWhiteListEntry() both key off
     * this value, so no real form may use -1.
     */
    private static int deviceForm = DEVICE_FORM_UNDEFINED;

    private static boolean sonyBravia4K = false;

    /**
     * Non-null when the app is running on a Fire TV device.
     */
    private static FireTVDeviceSpec fireTVDeviceSpec;

    /**
     * Matched in HashSet iteration order, so when two entries match the device, which form wins is
     * not defined.
     */
    private static final Collection<DeviceFormWhiteListEntry> whiteList = new HashSet<>();

    static {

        // Runs in the static initializer, before deviceForm can leave UNDEFINED, so the guard in
        // addWhiteListEntry() passes.
        addWhiteListEntry(
                new DeviceFormWhiteListEntry(
                        DEVICE_FORM_TV,
                        Pattern.compile("rockchip", CASE_INSENSITIVE),
                        Pattern.compile("^rk[0-9]{4}-box", CASE_INSENSITIVE)));

        addWhiteListEntry(
                new DeviceFormWhiteListEntry(
                        DEVICE_FORM_TV,
                        Pattern.compile("amlogic", CASE_INSENSITIVE),
                        Pattern.compile("^aosp.*", CASE_INSENSITIVE)));
    }

    /**
     * The generation field holds a DEVICE_FORM_* value, not a Fire TV generation; init() assigns
     * it straight to deviceForm.
     */
    static final class DeviceFormWhiteListEntry {

        private final int generation;

        private final boolean matches;

        DeviceFormWhiteListEntry(int generation, Pattern manufacturer, Pattern model) {
            this.generation = generation;

            // Both patterns null would match every device, so at least one is required.
            if (manufacturer == null && model == null) {
                throw new NullPointerException("At least one of manufacturer of model must be defined");
            }

            // Evaluated once at construction against Build values; matches() anywhere (not
            // find()), so "rockchip" only matches a manufacturer of exactly that text, ignoring
            // case.
            matches = (manufacturer == null || manufacturer.matcher(Build.MANUFACTURER).matches())
                    && (model == null || model.matcher(Build.MODEL).matches());
        }

        final boolean matches() {
            return matches;
        }
    }

    @AnyThread
    public static boolean isFireTVBox() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && !fireTVDeviceSpec.isStick();
    }

    @AnyThread
    public static boolean isFireTVStick() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && fireTVDeviceSpec.isStick();
    }

    @AnyThread
    public static boolean isFireTVBox(int generation) throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && !fireTVDeviceSpec.isStick()
                && fireTVDeviceSpec.getGeneration() == generation;
    }

    @AnyThread
    public static boolean isFireTVStick(int generation) throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && fireTVDeviceSpec.isStick()
                && fireTVDeviceSpec.getGeneration() == generation;
    }

    /**
     * Devices that are one-off exceptions to the rule, and will always report the given device form.
     * Entries must be added before init() is called.
     */
    private static void addWhiteListEntry(DeviceFormWhiteListEntry entry) {
        // Once init() has set a form, later entries would never be consulted, so adding one is
        // refused.
        if (deviceForm != DEVICE_FORM_UNDEFINED) {
            throw new IllegalStateException(
                    "All device form white list entries must be made before the init() has been called.");
        }

        whiteList.add(entry);
    }

    private static String currentDeviceFormName() {
        return deviceFormName(deviceForm);
    }

    private static String deviceFormName(int deviceForm) {
        switch (deviceForm) {
            case DEVICE_FORM_APPLIANCE:
                return "DEVICE_FORM_APPLIANCE";

            case DEVICE_FORM_AUTO:
                return "DEVICE_FORM_AUTO";

            case DEVICE_FORM_PHONE:
                return "DEVICE_FORM_PHONE";

            case DEVICE_FORM_TABLET:
                return "DEVICE_FORM_TABLET";

            case DEVICE_FORM_TV:
                return "DEVICE_FORM_TV";

            case DEVICE_FORM_WEARABLE:
                return "DEVICE_FORM_WEARABLE";

            default:
                return "DEVICE_FORM_UNKNOWN";
        }
    }

    private static boolean isSonyBravia(Context appContext) {
        // Sony Bravia TVs report a "bravia" model prefix and expose a 4K panel system feature.
        return Build.MODEL.toLowerCase().startsWith("bravia")
                && appContext.getPackageManager().hasSystemFeature("com.sony.dtv.hardware.panel.qfhd");
    }

    /**
     * Only UNDEFINED counts as uninitialized; setDebugDeviceForm(-1) therefore puts the helper
     * back into the uninitialized state.
     */
    private static void ensureInitialized() {
        if (deviceForm == DEVICE_FORM_UNDEFINED) {
            throw new IllegalStateException("DeviceFormHelper was not initialized; did you forget to call init()?");
        }
    }

    /**
     * Unlike the is*() methods, this does not throw before init() and returns -1 instead.
     */
    public static int getDeviceForm() {
        return deviceForm;
    }

    @AnyThread
    @Nullable
    public static FireTVDeviceSpec getFireTVDeviceSpec() throws IllegalStateException {
        ensureInitialized();

        return fireTVDeviceSpec;
    }

    /**
     * Synchronized so concurrent callers see one detection; repeat calls keep the first result and
     * return it. Order: white list, UI mode, TV features, then screen size.
     */
    public static synchronized int init(@NonNull Application appContext) {
        if (deviceForm != DEVICE_FORM_UNDEFINED) {
            LOGW(
                    TAG, "DeviceForm already set to \"" + currentDeviceFormName() + "\" (" + deviceForm
                            + ") from previous call to init");

            return deviceForm;
        }

        // Check white list

        for (DeviceFormWhiteListEntry entry : whiteList) {
            if (entry.matches()) {
                deviceForm = entry.generation;

                LOGD(
                        TAG, "DeviceForm set to \"" + currentDeviceFormName() + "\" (" + deviceForm
                                + ") from white list");

                // A white list match returns early, so sonyBravia4K and fireTVDeviceSpec keep
                // their defaults (false and null) in that case.
                return deviceForm;
            }
        }

        // Get screen size/layout

        int largestScreenLayout = appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Get UI mode

        UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService(Context.UI_MODE_SERVICE);

        // Without UiModeManager deviceForm stays UNDEFINED, so the is*() methods keep throwing;
        // the Bravia and Fire TV checks still run.
        if (uiModeManager == null) {
            LOGE(TAG, "Failed to determine initial device form; could not read UiModeManager");
        } else {
            int uiMode = uiModeManager.getCurrentModeType();

            if (uiMode == Configuration.UI_MODE_TYPE_DESK) {
                deviceForm = DEVICE_FORM_APPLIANCE;
            } else if (uiMode == Configuration.UI_MODE_TYPE_CAR) {
                deviceForm = DEVICE_FORM_AUTO;
            } else if (uiMode == Configuration.UI_MODE_TYPE_APPLIANCE) {
                deviceForm = DEVICE_FORM_APPLIANCE;
            } else if (uiMode == Configuration.UI_MODE_TYPE_WATCH) {
                deviceForm = DEVICE_FORM_WEARABLE;
            } else if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
                deviceForm = DEVICE_FORM_TV;
            } else {
                PackageManager packageManager = appContext.getPackageManager();
                boolean isTelevision =
                        packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                                || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK);

                // Check PackageManager before screen size

                if (isTelevision) {
                    deviceForm = DEVICE_FORM_TV;
                } else {
                    if (largestScreenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        deviceForm = DEVICE_FORM_TABLET;
                    } else {
                        // Assume we are a phone unless the screen diagonal is large enough for a tablet.

                        try {
                            Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE))
                                    .getDefaultDisplay();

                            if (display == null) {
                                // Thrown on purpose so the catch below falls back to phone.
                                throw new RuntimeException("Could not determine default display");
                            }

                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            display.getRealMetrics(displayMetrics);

                            // The screen diagonal in inches is derived from the pixel sizes and the DPI.

                            TypedValue threshold = new TypedValue();
                            // This threshold is read but the comparison below uses a literal 6.5.
                            appContext.getResources().getValue(R.dimen.device_form_min_tablet_diagonal, threshold, true);

                            // Physical size: e.g. 1080x1920 px at 420 dpi gives 2.57 x 4.57 in,
                            // diagonal about 5.2 in, so a phone.
                            float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
                            float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                            double diagonal = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

                            if (diagonal >= 6.5) {
                                deviceForm = DEVICE_FORM_TABLET;
                            } else {
                                deviceForm = DEVICE_FORM_PHONE;
                            }
                        } catch (RuntimeException e) {
                            LOGE(TAG, "Could not query screen size; assuming we are on a phone", e);
                            deviceForm = DEVICE_FORM_PHONE;
                        }
                    }
                }
            }

            LOGD(TAG, "DeviceForm set to \"" + currentDeviceFormName() + "\" (" + deviceForm + ")");
        }

        // Check Sony Bravia TV

        sonyBravia4K = (deviceForm == DEVICE_FORM_TV || deviceForm == DEVICE_FORM_UNDEFINED)
                && isSonyBravia(appContext);

        // Check Fire TV

        fireTVDeviceSpec = FireTVDeviceSpec.detect(appContext);

        return deviceForm;
    }

    @AnyThread
    public static boolean isAppliance() {
        ensureInitialized();
        return deviceForm == DEVICE_FORM_APPLIANCE;
    }

    @AnyThread
    public static boolean isAuto() {
        ensureInitialized();
        return deviceForm == DEVICE_FORM_AUTO;
    }

    /**
     * Returns true if the app is running on any Fire TV device.
     */
    @AnyThread
    public static boolean isFireDevice() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null;
    }

    /**
     * Returns true if the app is running on a Fire TV device with the matching generation.
     */
    @AnyThread
    public static boolean isFireDeviceByGen(int... generations) throws IllegalStateException {
        ensureInitialized();
        if (fireTVDeviceSpec == null) {
            return false;
        }

        // Any listed generation that matches returns true; unknown values are logged and skipped,
        // and an empty list returns false.
        for (int gen : generations) {
            switch (gen) {
                case 1:
                    if (isFireDeviceGen1()) {
                        return true;
                    }

                    break;

                case 2:
                    if (isFireDeviceGen2()) {
                        return true;
                    }

                    break;

                case 3:
                    if (isFireDeviceGen3()) {
                        return true;
                    }

                    break;

                default:
                    LOGW(TAG, "Unrecognized Fire TV Generation: " + gen);
            }
        }

        return false;
    }

    /**
     * @return If this device is a generation 1 Fire TV, returns true.
     */
    @AnyThread
    public static boolean isFireDeviceGen1() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && fireTVDeviceSpec.getGeneration() == 1;
    }

    /**
     * @return If this device is a generation 2 Fire TV, returns true.
     */
    @AnyThread
    public static boolean isFireDeviceGen2() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && fireTVDeviceSpec.getGeneration() == 2;
    }

    /**
     * @return If this device is a generation 3 Fire TV, returns true.
     */
    @AnyThread
    public static boolean isFireDeviceGen3() throws IllegalStateException {
        ensureInitialized();
        return fireTVDeviceSpec != null && fireTVDeviceSpec.getGeneration() == 3;
    }

    @AnyThread
    public static boolean isHandset() {
        // Tablets count as handsets here too.
        return matchesDeviceForm(DEVICE_FORM_PHONE, DEVICE_FORM_TABLET);
    }

    @AnyThread
    public static boolean isPhone() {
        ensureInitialized();
        return deviceForm == DEVICE_FORM_PHONE;
    }

    @AnyThread
    public static boolean isSonyBravia4KTV() throws IllegalStateException {
        ensureInitialized();
        return sonyBravia4K;
    }

    @AnyThread
    public static boolean isTablet() {
        ensureInitialized();
        return deviceForm == DEVICE_FORM_TABLET;
    }

    @AnyThread
    public static boolean isWearable() {
        ensureInitialized();
        return deviceForm == DEVICE_FORM_WEARABLE;
    }

    /**
     * Throws before init(); with no arguments returns false.
     */
    private static boolean matchesDeviceForm(int... matches) {
        ensureInitialized();

        if (matches.length == 0) {
            return false;
        }

        for (int match : matches) {
            if (match == deviceForm) {
                return true;
            }
        }

        return false;
    }

    @AnyThread
    public static synchronized int setDebugDeviceForm(int deviceForm) {
        DeviceFormHelper.deviceForm = deviceForm;

        LOGW(TAG, "Using debug device form \"" + currentDeviceFormName() + "\" (" + deviceForm + ")");

        return deviceForm;
    }

    /**
     * Returns true if Picture-in-Picture is supported.
     */
    public static boolean supportsPiP() {
        return true;
    }

    /** Representations of Fire TV device models. */
    public enum FireTVDeviceSpec {
        /**
         * Fire TV Box Generation 1.
         */
        BOX_GEN_1(1, "AFTB", false),

        /**
         * Fire TV Stick Generation 1.
         */
        STICK_GEN_1(1, "AFTM", true),

        /**
         * Fire TV Box Generation 2.
         */
        BOX_GEN_2(2, "AFTS", false),

        /**
         * Fire TV Stick Basic Edition.
         */
        STICK_BASIC(2, "AFTT", true),

        /**
         * Fire TV Stick Generation 2.
         */
        STICK_GEN_2(2, "AFTT", true),

        /**
         * Fire TV Box Generation 3.
         */
        BOX_GEN_3(3, "AFTN", false),

        /**
         * Fire TV Edition Smart TV.
         */
        TV_EDITION(0, "AFTRS", false),

        /**
         * Fire TV device whose model is not listed here.
         */
        UNKNOWN(-1, "", false);

        private final int generation;

        @NonNull
        private final String buildModel;

        private final boolean stick;

        FireTVDeviceSpec(int generation, @NonNull String buildModel, boolean stick) {
            this.generation = generation;
            this.buildModel = buildModel;
            this.stick = stick;
        }

        /**
         * @return the build model as reported by {@link Build#MODEL}
         */
        @NonNull
        public final String getBuildModel() {
            return buildModel;
        }

        /**
         * @return the Fire TV generation of this device
         */
        public final int getGeneration() {
            return generation;
        }

        final boolean isStick() {
            return stick;
        }

        /**
         * @return a {@link FireTVDeviceSpec} that matches the current device. Returns {@link
         * #UNKNOWN} if the device is a Fire TV device whose model is not listed. Returns
         * null if the current device is not a Fire TV device.
         */
        @Nullable
        static FireTVDeviceSpec detect(Application app) {
            return FireTVDeviceSpec.detectSpec(app);
        }

        @Nullable
        private static FireTVDeviceSpec detectSpec(Application app) {
            //Device is not on the Fire TV platform
            if (!isFireTVDevice(app)) {
                return null;
            }

            for (FireTVDeviceSpec it : values()) {
                if (it.buildModel.equals(Build.MODEL)) {
                    return it;
                }
            }

            return UNKNOWN;
        }

        private static boolean isFireTVDevice(Context context) {
            // Use feature flag to detect Fire TV devices
            if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
                return true;
            }

            // Use various heuristics to detect Fire TV devices
            if (Build.MANUFACTURER.equalsIgnoreCase("Amazon") &&
                    (Build.MODEL.toLowerCase().contains("fire") || Build.MODEL.startsWith("KF") || Build.MODEL.startsWith("AFT"))) {
                return true;
            }

            return false;
        }
    }
}
