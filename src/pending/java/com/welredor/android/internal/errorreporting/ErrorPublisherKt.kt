@file:JvmName("ErrorPublisherKt")

package com.welredor.android.internal.errorreporting

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

internal fun ErrorEntity.toErrorReportBody() = ErrorReportBody(
    platform = platform,
    androidSdkVersion = sdkVersion,
    qlRuntimeVersion = qlRuntimeVersion,
    welredorJsVersion = welredorJavascriptVersion,
    timestamp = timeStamp,
    userId = userId,
    errorMessage = errorMessage,
    stacktrace = stackTrace?.split("\n"),
    additionalDetails = additionDetails,
    hostApp = hostApp,
    device = device
)
