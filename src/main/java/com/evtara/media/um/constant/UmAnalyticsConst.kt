package com.evtara.media.um.constant

object UmAnalyticsConst {
    /**
     * Section and title strings are sent as analytics values, so changing their text changes
     * reported data.
     */
    const val SECTION_SIGN_UP = "sign up"
    const val SECTION_SIGN_IN = "sign in"
    const val SECTION_MODAL = "modal"


    const val TITLE_PART_BDU = "bdu"
    const val TITLE_PART_DTC = "dtc"
    const val TITLE_PART_EMAIL = "email"
    const val TITLE_PART_PHONE_NUMBER = "phone number"
    const val TITLE_PART_ERROR = "error"
    const val TITLE_PART_SELECT_TYPE = "select type"
    const val TITLE_PART_SELECT_PROVIDER = "select provider"
    /**
     * The constant name says validation but the sent text says verification; keep the text unless
     * reports are updated too.
     */
    const val TITLE_PART_EMAIL_VALIDATION = "email verification"
    const val TITLE_PART_FAIL_EMAIL_VALIDATION = "failed email verification"
    const val TITLE_PART_SUCCESS_EMAIL_VALIDATION = "successful email verification"
    const val TITLE_PART_ACCOUNT_CONSOLIDATION = "account consolidation"
    const val TITLE_PART_ACCOUNT_CONSOLIDATION_CONFIRMATION = "account consolidation confirmation"

    const val TITLE_PART_FORGET_PASSWORD = "forget password"
    const val TITLE_PART_PASSWORD = "password"
    /**
     * Despite the EVENT prefix this sits among the title parts and is sent as is.
     */
    const val EVENT_RESET_PASSWORD_CONFIRMATION_EMAIL = "send reset password email"
    const val TITLE_PART_SIGN_IN = "sign in"

    const val TITLE_PART_CREATE_ACCOUNT = "create account"

    /**
     * Action labels for the email step buttons.
     */
    const val ACTION_EMAIL_CONTINUE = "continue"
    const val ACTION_EMAIL_VERIFY = "verify"
    const val ACTION_EMAIL_RESEND_CODE = "resend code"

}
