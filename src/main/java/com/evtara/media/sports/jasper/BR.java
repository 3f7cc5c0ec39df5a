package com.evtara.media.sports.jasper;

/**
 * Binding variable ids for this module's layouts, where 0 (_all) refers to every variable at once.
 * These numbers differ from InnerBrLookup in DataBinderMapperImpl, where 1 is item and 3 is
 * viewModel, so ids from the two tables must not be mixed.
 */
public class BR {
  public static final int _all = 0;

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

  public static final int lifecycleOwnerWrapper = 17;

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

  public static final int viewModel = 30;
}
