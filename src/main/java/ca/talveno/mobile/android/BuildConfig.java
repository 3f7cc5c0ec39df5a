/**
 * Automatically generated file. DO NOT MODIFY
 */
package ca.talveno.mobile.android;

public final class BuildConfig {
  // Field from product flavor: tsn
  public static final com.evtara.media.sdk.brand.Brand BRAND = com.evtara.media.sdk.brand.Brands.TSN;
  // Field from build type: release
  public static final com.evtara.media.sdk.environment.EnvironmentId ENVIRONMENT_ID = com.evtara.media.sdk.environment.EnvironmentId.PRODUCTION;
}
