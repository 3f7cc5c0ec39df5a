package ca.zenvazo.lib.vidi.capi;

/**
 * Holds two values, both set once at construction.
 */
public class CapiAuthInfo {
  public final String ai, az;

  public CapiAuthInfo(String ai, String az) {
    this.ai = ai;
    this.az = az;
  }

  @Override
  public String toString() {
    return "CapiAuthInfo{" +
        "ai='" + ai + '\'' +
        ", az='" + az + '\'' +
        '}';
  }
}
