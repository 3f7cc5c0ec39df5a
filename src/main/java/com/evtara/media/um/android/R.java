package com.evtara.media.um.android;

/**
 * Resource IDs
 *
 * <p>Defines resources values like strings and colors
 */
public final class R {
    public static final class attr {
        public static int buttonTextAppearance = 2130968754;
        public static int foregroundInsidePadding = 2130969206;
        public static int progressColor = 2130969712;
        public static int progressHeight = 2130969713;
        public static int progressWidth = 2130969714;
    }

    public static final class bool {
        public static int isTablet = 2131034124;
        public static int is_light_nav_bar = 2131034125;
        public static int is_light_status_bar = 2131034126;
    }

    public static final class color {
        public static int button_background = 2131099720;
        public static int colorAccent = 2131099754;
        public static int colorPrimary = 2131099769;
        public static int colorPrimaryDark = 2131099771;
        public static int colorPrimaryDark80 = 2131099772;
        public static int colorPrimaryLight = 2131099774;
        public static int gray100 = 2131099935;
        public static int gray300 = 2131099937;
        public static int gray500 = 2131099939;
        public static int gray800 = 2131099941;
        public static int red = 2131100692;
        public static int redOnBlack = 2131100695;
        public static int umDarkGray = 2131100740;
        public static int umDoveGray = 2131100741;
        public static int um_account_title = 2131100742;
        public static int um_brand_text = 2131100743;
        public static int um_button_disabled = 2131100744;
        public static int um_button_enabled = 2131100745;
        public static int um_divider = 2131100746;
        public static int um_divider_footer = 2131100747;
        public static int um_divider_secondary = 2131100748;
        public static int um_error = 2131100749;
        public static int um_footer_gray = 2131100750;
        public static int um_hint = 2131100751;
        public static int um_link_color = 2131100752;
        public static int um_my_account_text = 2131100753;
        public static int um_navigation_bar_color = 2131100754;
        public static int um_primary_border = 2131100755;
        public static int um_primary_text = 2131100756;
        public static int um_search_text = 2131100757;
        public static int um_secondary_background = 2131100758;
        public static int um_secondary_text = 2131100759;
        public static int um_status_bar_color = 2131100760;
        public static int um_surface = 2131100761;
        public static int um_tertiary_background = 2131100762;
        public static int um_text_gray = 2131100763;
        public static int um_toolbar_back = 2131100764;
        public static int um_toolbar_background = 2131100765;
        public static int um_window_background = 2131100766;
    }

    public static final class dimen {
        public static int account_checkbox_spacing = 2131165265;
        public static int account_horizontal_margin = 2131165266;
        public static int account_subtitle_margin_top = 2131165267;
        public static int account_title_margin_top = 2131165268;
        public static int bdu_providers_grid_horizontal_padding = 2131165301;
        public static int bdu_providers_grid_spacing = 2131165302;
        public static int button_height = 2131165325;
        public static int content_max_width = 2131165437;
        public static int iap_plan_button_radius = 2131165626;
        public static int loading_button_progress_height = 2131165684;
        public static int loading_button_progress_width = 2131165685;
        public static int login_portal_content_margin = 2131165686;
        public static int screen_button_guideline = 2131166618;
        public static int screen_button_margin_top = 2131166619;
    }

    public static final class drawable {
        public static int ic_arrow_back = 2131231285;
        public static int ic_arrow_next = 2131231289;
        public static int ic_baseline_mail = 2131231295;
        public static int ic_brand_logo = 2131231309;
        public static int ic_hide_password_button = 2131231380;
        public static int ic_password_checkbox_check = 2131231547;
        public static int ic_password_checkbox_uncheck = 2131231548;
        public static int ic_password_error = 2131231549;
        public static int ic_search_grey = 2131231576;
        public static int ic_show_password_button = 2131231581;
        public static int outlined_button_background = 2131231909;
        public static int primary_rounded_button_background = 2131231935;
        public static int secondary_button_background = 2131232008;
        public static int um_background_multi_label_button = 2131232028;
        public static int um_ic_validation_success = 2131232029;
        public static int um_ic_warning = 2131232030;
        public static int um_verification_code_background = 2131232031;
        public static int um_verification_code_background_error = 2131232032;
        public static int white_background = 2131232035;
    }

    public static final class font {
        public static int alternate_bold = 2131296256;
        public static int primary_bold = 2131296265;
    }

    public static final class id {
        public static int appbar = 2131361940;
        public static int arrow = 2131361943;
        public static int bdu_barrier = 2131362016;
        public static int bdu_button = 2131362017;
        public static int bdu_my_account = 2131362018;
        public static int bdu_my_account_divider = 2131362019;
        public static int bdu_providers = 2131362020;
        public static int bdu_providers_header = 2131362021;
        public static int bdu_providers_search_filter = 2131362022;
        public static int bdu_providers_search_image = 2131362023;
        public static int bdu_providers_shimmer = 2131362024;
        public static int bdu_providers_subtitle = 2131362025;
        public static int bdu_providers_title = 2131362026;
        public static int bdu_providers_title_container = 2131362027;
        public static int button_barrier = 2131362135;
        public static int button_space = 2131362144;
        public static int buttons_barrier = 2131362146;
        public static int check = 2131362229;
        public static int collapsing_toolbar_layout = 2131362366;
        public static int container = 2131362512;
        public static int create_button = 2131362559;
        public static int create_password = 2131362560;
        public static int description = 2131362594;
        public static int divider_label = 2131362636;
        public static int dtc_button = 2131362673;
        public static int dtc_email_verification_success_button = 2131362674;
        public static int dtc_reset_password_email = 2131362675;
        public static int dtc_reset_password_message = 2131362676;
        public static int dtc_reset_password_primary_button = 2131362677;
        public static int dtc_reset_password_secondary_button = 2131362678;
        public static int dtc_reset_password_title = 2131362679;
        public static int email = 2131362691;
        public static int error = 2131362724;
        public static int error_fields = 2131362728;
        public static int error_label = 2131362729;
        public static int first_label = 2131362827;
        public static int forgot_password = 2131362855;
        public static int header = 2131362925;
        public static int input_texts = 2131362996;
        public static int label_layout = 2131363030;
        public static int left_button = 2131363057;
        public static int left_label = 2131363062;
        public static int legal_footer = 2131363085;
        public static int loading = 2131363137;
        public static int login_bdu_webview = 2131363152;
        public static int login_dtc_email_input = 2131363153;
        public static int login_dtc_email_input_edit = 2131363154;
        public static int login_dtc_email_label = 2131363155;
        public static int login_dtc_password = 2131363156;
        public static int login_dtc_password_edit = 2131363157;
        public static int login_dtc_password_label = 2131363158;
        public static int login_dtc_sign_in_button = 2131363159;
        public static int logo_image = 2131363163;
        public static int password = 2131363498;
        public static int password_input = 2131363499;
        public static int password_label = 2131363500;
        public static int phone_input = 2131363520;
        public static int phone_input_text = 2131363521;
        public static int phone_label = 2131363522;
        public static int progress_bar = 2131363579;
        public static int resend_button = 2131363627;
        public static int retryable_error = 2131363631;
        public static int retryable_error_message = 2131363632;
        public static int retryable_error_retry_button = 2131363633;
        public static int retryable_error_title = 2131363634;
        public static int retyable_error_cancel_button = 2131363635;
        public static int right_button = 2131363642;
        public static int right_label = 2131363649;
        public static int root = 2131363672;
        public static int rule_label = 2131363680;
        public static int rules = 2131363681;
        public static int second_label = 2131363760;
        public static int shimmer_view_container = 2131363841;
        public static int subtitle = 2131363971;
        public static int subtitle_label = 2131363972;
        public static int text = 2131364034;
        public static int title = 2131364073;
        public static int toolbar = 2131364098;
        public static int toolbar_content = 2131364101;
        public static int toolbar_logo = 2131364103;
        public static int top_barrier = 2131364118;
        public static int top_divider = 2131364121;
        public static int verify_button = 2131364341;
        public static int verify_email = 2131364342;
        public static int webview = 2131364398;
    }

    public static final class integer {
        public static int bdu_providers_grid_span_count = 2131427332;
    }

    public static final class layout {
        public static int activity_account_consolidation = 2131558428;
        public static int activity_account_consolidation_confirmation = 2131558429;
        public static int activity_bdu_providers = 2131558430;
        public static int activity_create_password = 2131558431;
        public static int activity_dtc_reset_password = 2131558432;
        public static int activity_email_verification = 2131558433;
        public static int activity_login_bdu = 2131558440;
        public static int activity_login_dtc = 2131558441;
        public static int activity_login_dtc_portal = 2131558442;
        public static int activity_login_portal = 2131558443;
        public static int activity_um_web_view_model = 2131558450;
        public static int view_account_footer = 2131559931;
        public static int view_bdu_provider = 2131559935;
        public static int view_bdu_provider_shimmer = 2131559936;
        public static int view_create_password = 2131559965;
        public static int view_create_password_rule = 2131559966;
        public static int view_email_verification_code = 2131559970;
        public static int view_email_verification_code_letter = 2131559971;
        public static int view_email_verification_success = 2131559972;
        public static int view_retryable_error = 2131560127;
        public static int view_um_loading_button = 2131560176;
        public static int view_um_multi_label_button = 2131560177;
        public static int view_um_toolbar = 2131560178;
    }

    public static final class string {
        public static int bdu_provider_ratio = 2131951678;
    }

    public static final class style {
        public static int UM = 2132018435;
        public static int UM_AccountEditText = 2132018436;
        public static int UM_AccountErrorLabel = 2132018437;
        public static int UM_AccountFooterText = 2132018438;
        public static int UM_AccountLabel = 2132018439;
        public static int UM_AccountLegalLink = 2132018440;
        public static int UM_AccountMediumLabel = 2132018441;
        public static int UM_AccountSubtitle = 2132018442;
        public static int UM_AccountText = 2132018443;
        public static int UM_AccountTextInputLayout = 2132018444;
        public static int UM_AccountTitle = 2132018445;
        public static int UM_BduRecyclerView = 2132018446;
        public static int UM_ContentMaxWidth = 2132018447;
        public static int UM_MultiLabelButton = 2132018448;
        public static int UM_MyAccountDivider = 2132018449;
        public static int UM_MyAccountTitle = 2132018450;
        public static int UM_OutlinedButtonTextAppearance = 2132018451;
        public static int UM_OutlinedLoadingButton = 2132018452;
        public static int UM_PrimaryButton = 2132018453;
        public static int UM_PrimaryButtonTextAppearance = 2132018454;
        public static int UM_PrimaryLoadingButton = 2132018455;
        public static int UM_SecondaryButton = 2132018456;
        public static int UM_SecondaryButtonTextAppearance = 2132018457;
        public static int UM_SecondaryLoadingButton = 2132018458;
        public static int UM_TermsText = 2132018459;
        public static int UM_Theme = 2132018460;
        public static int UM_ThemeBase = 2132018461;
        public static int UM_ToolbarLogo = 2132018462;
        public static int UM_ToolbarTheme = 2132018463;
    }

    public static final class styleable {
        public static int ForegroundWidget_android_foreground = 0;
        public static int ForegroundWidget_android_foregroundGravity = 1;
        public static int ForegroundWidget_foregroundInsidePadding = 2;
        public static int LoadingButton_buttonTextAppearance = 0;
        public static int LoadingButton_loadingBtnAutoAlphaEnabled = 1;
        public static int LoadingButton_loadingBtnBackground = 2;
        public static int LoadingButton_loadingBtnSpinnerTint = 3;
        public static int LoadingButton_loadingBtnText = 4;
        public static int LoadingButton_loadingBtnTextAllCaps = 5;
        public static int LoadingButton_loadingBtnTextColor = 6;
        public static int LoadingButton_loadingBtnTextSize = 7;
        public static int LoadingButton_progressColor = 8;
        public static int LoadingButton_progressHeight = 9;
        public static int LoadingButton_progressWidth = 10;
        public static int[] ForegroundWidget = new int[]{16843017, 16843264, 2130969206};
        public static int[] LoadingButton = new int[]{2130968754, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969712, 2130969713, 2130969714};
    }
}
