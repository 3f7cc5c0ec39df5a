package ca.zenvazo.optinlibrary.config;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.R;
import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.exceptions.InvalidConfigurationException;
import ca.zenvazo.optinlibrary.exceptions.InvalidFlowTypeException;
import ca.zenvazo.optinlibrary.exceptions.InvalidLanguageCodeException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * Contains application parameters and UI configurations (i.e. colors).
 */
public final class OptInConfig implements Parcelable {
  /**
   * The minimum allowed value for the "decision state expiry" property, in days
   */
  @IntRange(from = 1)
  public static final int MIN_DECISIONSTATE_EXPIRY_DAYS = 1;

  /**
   * The minimum allowed value for the "connection timeout" property, in milliseconds
   */
  @IntRange(from = 1000)
  public static final long MIN_CONNECTION_TIMEOUT_MS = 1000;



  /**
   * Values are written to parcels by toString(), so each isoCode must stay unique and stable or
   * parcelled configs will fail to read back.
   */
  public enum LanguageCode {
    ENGLISH("en"),
    FRENCH("fr");

    final String isoCode;

    LanguageCode(String isoCode) {
      this.isoCode = isoCode;
    }

    @NonNull
    @Override
    public final String toString() {
      return this.isoCode;
    }

    /**
     * Case-insensitive match on the ISO code, so "EN" and "en" both give ENGLISH. A null or
     * unknown value always throws, since equalsIgnoreCase(null) is false.
     */
    @NonNull
    public static LanguageCode from(@Nullable String value) throws InvalidLanguageCodeException {
      for (LanguageCode item: LanguageCode.values()) {
        if (item.isoCode.equalsIgnoreCase(value)) {
          return item;
        }
      }
      throw new InvalidLanguageCodeException("Failed to convert string value \""+value+"\" to a suitable LanguageCode");
    }
  }

  /**
   * The label doubles as the JSON "flowType" value and the parcelled form, so renaming it breaks
   * both.
   */
  public enum FlowType {
    TVE("TVE"),
    FREE("Free");

    final String label;

    FlowType(String label) {
      this.label = label;
    }

    @NonNull
    @Override
    public final String toString() {
      return this.label;
    }

    /**
     * Case-insensitive match on the label, so "free" and "FREE" both give FREE. A null or unknown
     * value always throws.
     */
    @NonNull
    public static FlowType from(@Nullable String value) throws InvalidFlowTypeException {
      for (FlowType item: FlowType.values()) {
        if (item.label.equalsIgnoreCase(value)) {
          return item;
        }
      }
      throw new InvalidFlowTypeException("Failed to convert string value \""+value+"\" to a suitable FlowType");
    }
  }



  /**
   * Single source of the JSON field names used when parsing and in error messages. Changing a
   * value changes the JSON schema the builder accepts.
   */
  private static abstract class ConfigKeys {
    private static abstract class UiKeys {
      static String getOptInButtonKey() { return optInButtonKey; }
      static String getOptOutButtonKey() { return optOutButtonKey; }
      static String getStatusbarKey() { return statusbarKey; }
      static String getToolbarKey() { return toolbarKey; }
      static String getWindowKey() { return windowKey; }

      private static String optInButtonKey = "optInButton";
      private static String optOutButtonKey = "optOutButton";
      private static String statusbarKey = "statusbar";
      private static String toolbarKey = "toolbar";
      private static String windowKey = "window";

      /**
       * Read directly rather than through a getter, like decisionStateUrlKey and bispUrlKey below.
       */
      private static String htmlKey = "html";
    }

    static String getAuthTokenKey() { return authTokenKey; }
    static String getFlowTypeKey() { return flowTypeKey; }
    static String getConnectionTimeoutKey() { return connectionTimeoutKey; }
    static String getDecisionStateExpiryKey() { return decisionStateExpiryKey; }
    static String getUiKey() { return uiKey; }

    private static String authTokenKey = "authToken";
    private static String flowTypeKey = "flowType";
    private static String connectionTimeoutKey = "connectionTimeoutMs";
    private static String decisionStateExpiryKey = "decisionStateExpiryDays";
    private static String decisionStateUrlKey = "decisionStateUrl";
    private static String bispUrlKey = "bispUrl";
    private static String uiKey = "ui";
  }



  /**
   * Builds an {@link OptInConfig} either from setters or from a JSON configuration.
   */
  public static class Builder {
    /**
     * A JSON-built builder ignores every setter except setToolbarLogoResourceId, because
     * fromJson() overwrites the parsed fields. Fields that fromJson() never reads, such as
     * authToken and defaultLanguageCode, keep their setter values. Both paths then go through the
     * same validating constructor.
     */
    @AnyThread
    @NonNull
    public final OptInConfig build(@NonNull Context context) throws InvalidConfigurationException {
      if (this.jsonConfig != null) {
        return new OptInConfig(context, fromJson());
      }
      return new OptInConfig(context, this);
    }

    @NonNull
    public final Builder setAuthToken(@NonNull String authToken) {
      this.authToken = authToken;
      return this;
    }

    @NonNull
    public final Builder setBispUrl(@NonNull String bispUrl) {
      this.bispUrl = bispUrl;
      return this;
    }

    /**
     * Set the connection timeout, in milliseconds.
     */
    @NonNull
    public final Builder setConnectionTimeoutMs(@IntRange(from = MIN_CONNECTION_TIMEOUT_MS) long connectionTimeout) {
      this.connectionTimeoutMs = connectionTimeout;
      return this;
    }

    @NonNull
    public final Builder setDecisionStateExpiryDays(@IntRange(from = MIN_DECISIONSTATE_EXPIRY_DAYS) int decisionStateExpiry) {
      this.decisionStateExpiryDays = decisionStateExpiry;
      return this;
    }

    @NonNull
    public final Builder setDecisionStateUrl(@NonNull String decisionStateUrl) {
      this.decisionStateUrl = decisionStateUrl;
      return this;
    }

    /**
     * Sets the default language code.
     */
    @NonNull
    public final Builder setDefaultLanguageCode(@NonNull LanguageCode defaultLanguageCode) {
      this.defaultLanguageCode = defaultLanguageCode;
      return this;
    }

    @NonNull
    public final Builder setFlowType(@NonNull FlowType flowType) {
      this.flowType = flowType;
      return this;
    }

    @NonNull
    public final Builder setMessageOnOptOutForFlowTypeFree(@NonNull String englishMessage, @NonNull String frenchMessage) {
      this.flowTypeFreeOptOutMessage = new LocalizedText(englishMessage, frenchMessage);
      return this;
    }

    @NonNull
    public final Builder setOptInButton(@ColorInt int backgroundColor, @ColorInt int textColor,
                                        @NonNull String englishLabel,  @NonNull String frenchLabel) {
      this.optInButton = new ButtonConfig(backgroundColor, textColor, englishLabel, frenchLabel);
      return this;
    }

    @NonNull
    public final Builder setOptOutButton(@ColorInt int backgroundColor, @ColorInt int textColor,
                                         @NonNull String englishLabel, @NonNull String frenchLabel) {
      this.optOutButton = new ButtonConfig(backgroundColor, textColor, englishLabel, frenchLabel);
      return this;
    }

    @NonNull
    public final Builder setStatusbar(@ColorInt int backgroundColor) {
      this.statusbar = new StatusbarConfig(backgroundColor);
      return this;
    }

    /**
     * Sets the logo id in two places. The constructor takes toolbarLogoResourceId and stores it
     * into the toolbar through setIndex().
     */
    @NonNull
    public final Builder setToolbar(@DrawableRes int resourceId, @ColorInt int backgroundColor, @ColorInt int textColor) {
      this.toolbarLogoResourceId = resourceId;
      this.toolbar = new ColorConfig(resourceId, backgroundColor, textColor);
      return this;
    }

    /**
     * Required for JSON builds, because the "toolbar" JSON object cannot carry a resource id. The
     * constructor rejects the default -1.
     */
    @NonNull
    public final Builder setToolbarLogoResourceId(@DrawableRes int resourceId) {
      this.toolbarLogoResourceId = resourceId;
      return this;
    }

    @NonNull
    public final Builder setWebview(@NonNull String englishUrl, @NonNull String frenchUrl) {
      this.webview = new WebviewConfig(englishUrl, frenchUrl);
      return this;
    }

    @NonNull
    public final Builder setWindow(@ColorInt int backgroundColor) {
      this.window = new BackgroundConfig(backgroundColor);
      return this;
    }

    public Builder() {}
    /**
     * Throws InvalidConfigurationException for malformed JSON. Valid JSON that is not an object,
     * such as an array, fails in getAsJsonObject() with an IllegalStateException instead.
     */
    public Builder(@NonNull String encodedJson) throws InvalidConfigurationException {
      try {
        jsonConfig = new JsonParser().parse(encodedJson).getAsJsonObject();
      } catch (JsonSyntaxException ex) {
        throw new InvalidConfigurationException(ex);
      }
    }
    public Builder(@NonNull JsonObject json) {
      jsonConfig = json;
    }
    /**
     * Reads flowType, timeouts, URLs and the whole "ui" block from the JSON. It stops at the first
     * invalid field, so later fields keep whatever the setters left.
     */
    private Builder fromJson() throws InvalidConfigurationException {
      {
        String valueString = GsonHelper.getAsStringSafe(jsonConfig, ConfigKeys.getFlowTypeKey());
        try {
          flowType = FlowType.from(valueString);
        } catch (InvalidFlowTypeException ex) {
          throw new InvalidConfigurationException(
              "Field " + ConfigKeys.getFlowTypeKey() + " contains an invalid value. " + ex.getMessage()
          );
        }
      }

      {
        // A missing or non-numeric value falls back to Long.MIN_VALUE, so it fails the minimum
        // check below instead of passing silently as 0.
        long valueLong = GsonHelper.getAsLongSafe(jsonConfig,ConfigKeys.getConnectionTimeoutKey(), Long.MIN_VALUE);
        if (valueLong < MIN_CONNECTION_TIMEOUT_MS) {
          throw new InvalidConfigurationException(
              "Field " + ConfigKeys.getConnectionTimeoutKey() + " has a value of " + valueLong +
              " which must be greater than or equal to " + MIN_CONNECTION_TIMEOUT_MS
          );
        }
        connectionTimeoutMs = valueLong;
      }

      {
        // Integer.MIN_VALUE works as a sentinel here for the same reason: an absent field always
        // fails the range check.
        int valueInt = GsonHelper.getAsIntegerSafe(jsonConfig,ConfigKeys.getDecisionStateExpiryKey(), Integer.MIN_VALUE);
        if (valueInt < MIN_DECISIONSTATE_EXPIRY_DAYS) {
          throw new InvalidConfigurationException(
              "Field " + ConfigKeys.getDecisionStateExpiryKey() + " has a value of " + valueInt +
              " which must be greater than or equal to " + MIN_DECISIONSTATE_EXPIRY_DAYS
          );
        }
        decisionStateExpiryDays = valueInt;
      }

      {
        String valueString = GsonHelper.getAsStringSafe(jsonConfig, ConfigKeys.decisionStateUrlKey);
        if (valueString == null) {
          throw new InvalidConfigurationException("Field " + ConfigKeys.decisionStateUrlKey + " cannot be null");
        }
        decisionStateUrl = valueString;
      }

      {
        String valueString = GsonHelper.getAsStringSafe(jsonConfig, ConfigKeys.bispUrlKey);
        if (valueString == null) {
          throw new InvalidConfigurationException("Field " + ConfigKeys.bispUrlKey + " cannot be null");
        }
        bispUrl = valueString;
      }

      // Access fields in the "ui" JsonObject
      {
        JsonObject uiJson = GsonHelper.getAsJsonObjectSafe(jsonConfig, ConfigKeys.getUiKey());
        if (uiJson == null) {
          throw new InvalidConfigurationException("Field " + ConfigKeys.getUiKey() + " cannot be null");
        }

        // Each UI entry must be present. A missing key makes get() return null, and the call
        // throws NullPointerException rather than InvalidConfigurationException. Errors inside the
        // sub-config constructors are wrapped.
        optInButton = new ButtonConfig(uiJson.get(ConfigKeys.UiKeys.getOptInButtonKey()).getAsJsonObject());
        optOutButton = new ButtonConfig(uiJson.get(ConfigKeys.UiKeys.getOptOutButtonKey()).getAsJsonObject());
        statusbar = new StatusbarConfig(uiJson.get(ConfigKeys.UiKeys.getStatusbarKey()).getAsJsonObject());
        toolbar = new ColorConfig(uiJson.get(ConfigKeys.UiKeys.getToolbarKey()).getAsJsonObject());
        window = new BackgroundConfig(uiJson.get(ConfigKeys.UiKeys.getWindowKey()).getAsJsonObject());

        // The web view URLs live under the "html" key, not a "webview" key.
        JsonObject webviewJson = GsonHelper.getAsJsonObjectSafe(uiJson, ConfigKeys.UiKeys.htmlKey);
        if (webviewJson == null) {
          throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.htmlKey + " cannot be null or empty");
        }
        webview = new WebviewConfig(webviewJson);
      }

      return this;
    }

    private String authToken;
    private LocalizedText flowTypeFreeOptOutMessage;
    private LanguageCode defaultLanguageCode;
    private FlowType flowType;
    private int toolbarLogoResourceId = -1;
    private long connectionTimeoutMs;
    private int decisionStateExpiryDays;
    private String decisionStateUrl;
    private String bispUrl;
    private ButtonConfig optInButton;
    private ButtonConfig optOutButton;
    private StatusbarConfig statusbar;
    private ColorConfig toolbar;
    private BackgroundConfig window;
    private WebviewConfig webview;
    @Nullable
    private JsonObject jsonConfig = null;
  }



  /**
   * Every getter below dereferences a sub-config. A config read from a parcel may hold null ones,
   * because that constructor does not validate them.
   */
  @NonNull
  public final String getAuthToken() { return this.authToken; }
  @ColorInt
  public final int getOptInBackgroundColor() { return this.optInButton.getBackgroundColor(); }
  @ColorInt
  public final int getOptOutBackgroundColor() { return this.optOutButton.getBackgroundColor(); }
  @ColorInt
  public final int getWindowBackgroundColor() { return this.window.getBackgroundColor(); }
  @ColorInt
  public final int getToolbarBackgroundColor() { return this.toolbar.getBackgroundColor(); }
  /**
   * The toolbar "index" holds the logo drawable id that the constructor copies in from the
   * builder.
   */
  @DrawableRes
  public final int getToolbarLogoResourceId() { return this.toolbar.getIndex(); }
  @ColorInt
  public final int getStatusbarBackgroundColor() { return this.statusbar.getBackgroundColor(); }
  @ColorInt
  public final int getOptInTextColor() { return this.optInButton.getTextColor(); }
  @ColorInt
  public final int getOptOutTextColor() { return this.optOutButton.getTextColor(); }
  @ColorInt
  public final int getToolbarTextColor() { return this.toolbar.getTextColor(); }
  @NonNull
  public final String getOptInLabel(@NonNull LanguageCode languageCode) throws InvalidLanguageCodeException {
    return this.optInButton.getLabel(languageCode);
  }
  @NonNull
  public final String getOptOutLabel(@NonNull LanguageCode languageCode) throws InvalidLanguageCodeException {
    return this.optOutButton.getLabel(languageCode);
  }
  @Nullable
  public final String getMessageOnOptOutForFlowTypeFree(@NonNull LanguageCode languageCode) throws InvalidLanguageCodeException {
    // The message object itself is never null when built, because the constructor falls back to
    // app string resources. Only the text for a language can be null.
    return this.flowTypeFreeOptOutMessage.getText(languageCode); // Can be null
  }

  @NonNull
  public final String getTermsAndConditionsHtmlUrl(@NonNull LanguageCode languageCode) throws InvalidLanguageCodeException {
    return this.webview.getTermsAndConditionsUrl(languageCode);
  }

  @NonNull
  public final String getBispUrl() {
    return bispUrl;
  }

  @IntRange(from = MIN_CONNECTION_TIMEOUT_MS)
  public final long getConnectionTimeoutMs() {
    return connectionTimeoutMs;
  }

  /**
   * Returns the number of days until the decision state expires.
   */
  @IntRange(from = MIN_DECISIONSTATE_EXPIRY_DAYS)
  public final int getDecisionStateExpiryDays() {
    return decisionStateExpiryDays;
  }

  @NonNull
  public final String getDecisionStateUrl() {
    return decisionStateUrl;
  }

  /**
   * Returns the default language code.
   */
  @NonNull
  public final LanguageCode getDefaultLanguageCode() {
    return defaultLanguageCode;
  }

  @NonNull
  public final FlowType getFlowType() {
    return flowType;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Write order must match the Parcel constructor read order exactly. Enums are written as their
   * toString() form and parsed back with from().
   */
  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(this.authToken);
    dest.writeParcelable(this.flowTypeFreeOptOutMessage, flags);
    dest.writeString(this.defaultLanguageCode.toString());
    dest.writeString(this.flowType.toString());

    dest.writeLong(this.connectionTimeoutMs);
    dest.writeInt(this.decisionStateExpiryDays);
    dest.writeString(this.decisionStateUrl);
    dest.writeString(this.bispUrl);

    dest.writeParcelable(this.optInButton, flags);
    dest.writeParcelable(this.optOutButton, flags);
    dest.writeParcelable(this.statusbar, flags);
    dest.writeParcelable(this.toolbar, flags);
    dest.writeParcelable(this.window, flags);
    dest.writeParcelable(this.webview, flags);
  }

  /**
   * Reads fields in the same order writeToParcel writes them. Only the enums are checked here, and
   * the builder's other rules are not re-applied.
   */
  protected OptInConfig(@NonNull Parcel in) throws InvalidConfigurationException {
    this.authToken = in.readString();
    this.flowTypeFreeOptOutMessage = in.readParcelable(LocalizedText.class.getClassLoader());

    {
      String value = in.readString();
      try {
        this.defaultLanguageCode = OptInConfig.LanguageCode.from(value);
      } catch (InvalidLanguageCodeException ex) {
        throw new InvalidConfigurationException(ex);
      }
    }
    {
      String value = in.readString();
      try {
        this.flowType = OptInConfig.FlowType.from(value);
      } catch (InvalidFlowTypeException ex) {
        throw new InvalidConfigurationException(ex);
      }
    }

    this.connectionTimeoutMs = in.readLong();
    this.decisionStateExpiryDays = in.readInt();
    this.decisionStateUrl = in.readString();
    this.bispUrl = in.readString();

    this.optInButton = in.readParcelable(ButtonConfig.class.getClassLoader());
    this.optOutButton = in.readParcelable(ButtonConfig.class.getClassLoader());
    this.statusbar = in.readParcelable(StatusbarConfig.class.getClassLoader());
    this.toolbar = in.readParcelable(ColorConfig.class.getClassLoader());
    this.window = in.readParcelable(BackgroundConfig.class.getClassLoader());
    this.webview = in.readParcelable(WebviewConfig.class.getClassLoader());
  }

  /**
   * Checks every required builder field and throws on the first missing or out-of-range one. The
   * order of checks decides which error is reported.
   */
  private OptInConfig(Context context, @NonNull Builder builder) throws InvalidConfigurationException {
    if (TextUtils.isEmpty(builder.authToken)) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.getAuthTokenKey() + " cannot be null");
    }
    this.authToken = builder.authToken;

    if (builder.flowType == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.getFlowTypeKey() + " cannot be null");
    }
    this.flowType = builder.flowType;

    if (TextUtils.isEmpty(builder.decisionStateUrl)) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.decisionStateUrlKey + " cannot be null or empty");
    }
    this.decisionStateUrl = builder.decisionStateUrl;

    if (TextUtils.isEmpty(builder.bispUrl)) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.bispUrlKey + " cannot be null");
    }
    this.bispUrl = builder.bispUrl;

    // Falls back to the message strings from the app resources
    if (builder.flowTypeFreeOptOutMessage == null) {
      this.flowTypeFreeOptOutMessage = new LocalizedText(
          context.getString(R.string.message_on_optout_for_flowtype_free_en),
          context.getString(R.string.message_on_optout_for_flowtype_free_fr)
      );
    } else {
      this.flowTypeFreeOptOutMessage = builder.flowTypeFreeOptOutMessage;
    }

    if (builder.defaultLanguageCode == null) {
      throw new InvalidConfigurationException("Default language code is not set; Did you forget to call \"setDefaultLanguageCode()\" ?");
    }
    this.defaultLanguageCode = builder.defaultLanguageCode;

    if (builder.optInButton == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.getOptInButtonKey() + " cannot be null or empty");
    }
    this.optInButton = builder.optInButton;

    if (builder.optOutButton == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.getOptOutButtonKey() + " cannot be null or empty");
    }
    this.optOutButton = builder.optOutButton;

    if (builder.statusbar == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.getStatusbarKey() + " cannot be null or empty");
    }
    this.statusbar = builder.statusbar;

    if (builder.toolbar == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.getToolbarKey() + " cannot be null or empty");
    }
    // -1 is the builder's "unset" default for the logo id.
    if (builder.toolbarLogoResourceId == -1) {
      throw new InvalidConfigurationException("Toolbar logo is not set.  If you are building the config using a JsonObject, make sure to call setToolbarLogoResourceId()");
    }
    this.toolbar = builder.toolbar;
    // Replaces the toolbar's stored id with the builder's logo id, so setToolbarLogoResourceId()
    // wins over the id passed to setToolbar().
    this.toolbar.setIndex(builder.toolbarLogoResourceId);

    if (builder.window == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.getWindowKey() + " cannot be null or empty");
    }
    this.window = builder.window;

    if (builder.webview == null) {
      throw new InvalidConfigurationException("Field " + ConfigKeys.UiKeys.htmlKey + " cannot be null or empty");
    }
    this.webview = builder.webview;

    // This covers setter-built configs, where a never-set timeout stays 0 and fails here. For
    // example, 999 ms is rejected and 1000 ms is accepted.
    if (builder.connectionTimeoutMs < MIN_CONNECTION_TIMEOUT_MS) {
      throw new InvalidConfigurationException(
          "Field " + ConfigKeys.getConnectionTimeoutKey() + " has a value of " + builder.connectionTimeoutMs +
          " which must be greater than or equal to " + MIN_CONNECTION_TIMEOUT_MS
      );
    }
    this.connectionTimeoutMs = builder.connectionTimeoutMs;

    if (builder.decisionStateExpiryDays < MIN_DECISIONSTATE_EXPIRY_DAYS) {
      throw new InvalidConfigurationException(
          "Field " + ConfigKeys.getDecisionStateExpiryKey() + " has a value of " + builder.decisionStateExpiryDays +
          " which must be greater than or equal to " + MIN_DECISIONSTATE_EXPIRY_DAYS
      );
    }
    this.decisionStateExpiryDays = builder.decisionStateExpiryDays;
  }



  private final String authToken;
  private final FlowType flowType;
  private final LocalizedText flowTypeFreeOptOutMessage;
  private final LanguageCode defaultLanguageCode;
  private final long connectionTimeoutMs;
  private final int decisionStateExpiryDays;
  private final String decisionStateUrl;
  private final String bispUrl;
  private final ButtonConfig optInButton;
  private final ButtonConfig optOutButton;
  private final StatusbarConfig statusbar;
  private final ColorConfig toolbar;
  private final BackgroundConfig window;
  private final WebviewConfig webview;

  /**
   * createFromParcel returns null when the parcelled language or flow type no longer parses, so
   * callers must handle a null config.
   */
  public static final Parcelable.Creator<OptInConfig> CREATOR = new Parcelable.Creator<OptInConfig>() {
    @Override
    public final OptInConfig createFromParcel(Parcel source) {
      try {
        return new OptInConfig(source);
      } catch (InvalidConfigurationException ex) {
        return null;
      }
    }

    @Override
    public final OptInConfig[] newArray(int size) {
      return new OptInConfig[size];
    }
  };
}
