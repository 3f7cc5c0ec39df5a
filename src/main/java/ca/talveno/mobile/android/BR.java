package ca.talveno.mobile.android;

public class BR {
  /**
   * Id 0 is the data binding id that means every bindable property at once.
   */
  public static final int _all = 0;
}
