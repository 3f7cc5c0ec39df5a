package com.evtara.media.um.android;

/**
 * Ids of bindable properties, used as setVariable keys; 0 stands for all properties.
 */
public class BR {
  public static final int _all;

  public static final int boldText = 1;

  public static final int color = 2;

  public static final int darkBackground = 3;

  public static final int displayTeamLogo = 4;

  public static final int donutViewModel = 5;

  public static final int firstTeamLogoViewModel = 6;

  public static final int firstValueViewModel = 7;

  public static final int helper = 8;

  public static final int imageCornerRadiusDp = 9;

  public static final int imageViewModel = 10;

  public static final int imageWhiteBackground = 11;

  public static final int importantForAccessibilityValue = 12;

  public static final int invisible = 13;

  public static final int isBold = 14;

  public static final int item = 15;

  public static final int leaguesViewModel = 16;

  /**
   * Assigned in the static block, not inline, so the value is read at runtime instead of being
   * copied into callers as a constant.
   */
  public static final int lifecycleOwnerWrapper;

  public static final int logoHeight = 18;

  public static final int logoViewModel = 19;

  public static final int overImageViewModel = 20;

  public static final int overTitleViewModel = 21;

  public static final int percentageViewModel = 22;

  public static final int refreshPageViewModelController = 23;

  public static final int secondTeamLogoViewModel = 24;

  public static final int secondValueViewModel = 25;

  public static final int textViewModel = 26;

  public static final int titleViewModel = 27;

  public static final int unitViewModel = 28;

  public static final int valueViewModel = 29;

  /**
   * Set to 30 below, the highest id in this table.
   */
  public static final int viewModel;

  static {
    _all = 0;
    lifecycleOwnerWrapper = 17;
    viewModel = 30;
  }
}
