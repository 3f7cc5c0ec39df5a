package com.evtara.media.sdk.viewmodel.survey

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Joins the survey callbacks with the common navigation contract so one delegate can serve both.
 */
interface SurveyDialogNavigationDelegate : SurveyDialogListener, BaseNavigationDelegate
