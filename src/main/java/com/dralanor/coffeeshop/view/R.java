package com.dralanor.coffeeshop.view;

public final class R {
    public static final class attr {
        public static int char_representation = 2130968824;
        public static int image_disabled_tint = 2130969259;
        public static int image_pressed_tint = 2130969260;
        public static int image_selected_tint = 2130969261;
        public static int image_size = 2130969262;
        public static int image_src = 2130969263;
        public static int image_tint = 2130969264;
        public static int loadingBtnAutoAlphaEnabled = 2130969429;
        public static int loadingBtnBackground = 2130969430;
        public static int loadingBtnSpinnerTint = 2130969431;
        public static int loadingBtnText = 2130969432;
        public static int loadingBtnTextAllCaps = 2130969433;
        public static int loadingBtnTextColor = 2130969434;
        public static int loadingBtnTextSize = 2130969435;
        public static int mask = 2130969465;
        public static int mask_type = 2130969466;
        public static int maxLines = 2130969521;
        public static int normalAlpha = 2130969631;
        public static int pattern = 2130969666;
        public static int pressedAlpha = 2130969707;
        public static int ratio_height = 2130969726;
        public static int ratio_width = 2130969727;
        public static int selected_id = 2130969771;
        public static int textChecked = 2130969995;
        public static int textUnchecked = 2130970016;
    }

    public static final class dimen {
        public static int navigation_bar_height_fallback = 2131166353;
        public static int status_bar_height_fallback = 2131166682;
    }

    public static final class id {
        public static int tinted_button_image = 2131364072;
    }

    public static final class layout {
        public static int barista_tinted_state_button = 2131558457;
        public static int view_loading_button = 2131560112;
    }

    public static final class styleable {
        public static int AutoAlphaImageView_normalAlpha;
        public static int AutoAlphaImageView_pressedAlpha = 1;
        public static int[] AutoAlphaImageView = new int[]{
                attr.normalAlpha,
                attr.pressedAlpha
        };
        public static int AutoSizeTextView_maxLines;
        public static int[] AutoSizeTextView = new int[]{
                attr.maxLines
        };
        public static int CheckableTextView_textChecked;
        public static int CheckableTextView_textUnchecked = 1;
        public static int[] CheckableTextView = new int[]{
                attr.textChecked,
                attr.textUnchecked
        };
        public static int ImageViewWithRatio_ratio_height;
        public static int ImageViewWithRatio_ratio_width = 1;
        public static int[] ImageViewWithRatio = new int[]{
                attr.ratio_height,
                attr.ratio_width
        };
        public static int LoadingButton_buttonTextAppearance;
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
        public static int[] LoadingButton = new int[]{
                2130968754,
                attr.loadingBtnAutoAlphaEnabled,
                attr.loadingBtnBackground,
                attr.loadingBtnSpinnerTint,
                attr.loadingBtnText,
                attr.loadingBtnTextAllCaps,
                attr.loadingBtnTextColor,
                attr.loadingBtnTextSize,
                2130969712,
                2130969713,
                2130969714
        };
        public static int MaskedEditText_char_representation;
        public static int MaskedEditText_mask = 1;
        public static int MaskedEditText_mask_type = 2;
        public static int MaskedEditText_pattern = 3;
        public static int[] MaskedEditText = new int[]{
                attr.char_representation,
                attr.mask,
                attr.mask_type,
                attr.pattern
        };
        public static int TintedStateButton_image_disabled_tint;
        public static int TintedStateButton_image_pressed_tint = 1;
        public static int TintedStateButton_image_selected_tint = 2;
        public static int TintedStateButton_image_size = 3;
        public static int TintedStateButton_image_src = 4;
        public static int TintedStateButton_image_tint = 5;
        public static int[] TintedStateButton = new int[]{
                attr.image_disabled_tint,
                attr.image_pressed_tint,
                attr.image_selected_tint,
                attr.image_size,
                attr.image_src,
                attr.image_tint
        };
        public static int ViewSelector_selected_id;
        public static int[] ViewSelector = new int[]{
                attr.selected_id
        };
    }
}
