package com.evtara.media.um.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evtara.media.um.model.Token
import kotlinx.serialization.json.Json

class AuthenticationResultContract : ActivityResultContract<Intent, AuthenticationResultContract.Result>() {

    sealed interface Result {
        data class Success(val token: Token.Value?) : Result
        data class Error(val errorMessage: String?) : Result
        data object Cancelled : Result
    }

    override fun createIntent(
        context: Context,
        input: Intent
    ): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AuthenticationResultContract.Result {
        return when (resultCode) {
            // A missing token extra yields Success with a null token, not an error.
            Activity.RESULT_OK -> Result.Success(
                intent?.getStringExtra(KEY_TOKEN)?.let { token ->
                    Json.decodeFromString(Token.Value.serializer(), token)
                }
            )
            // Any result code other than OK or this error code, including RESULT_CANCELED, is
            // reported as Cancelled.
            UM_RESULT_ERROR -> Result.Error(intent?.getStringExtra(KEY_ERROR_MESSAGE))
            else -> Result.Cancelled
        }
    }

    companion object {
        private const val KEY_TOKEN = "com.evtara.media.um.common.TOKEN"
        private const val KEY_ERROR_MESSAGE = "com.evtara.media.um.common.ERROR_MESSAGE"
        /**
         * Must equal the result code the authentication activity sets with createErrorIntent.
         */
        private const val UM_RESULT_ERROR = 1

        /**
         * The token is stored as a JSON string and decoded in parseResult with the same
         * serializer.
         */
        fun createResultIntent(token: Token.Value?): Intent {
            return Intent().apply {
                token?.let { putExtra(KEY_TOKEN, Json.encodeToString(Token.Value.serializer(), it)) }
            }
        }

        /**
         * A null message leaves the extra absent, which parseResult reads back as a null message.
         */
        internal fun createErrorIntent(errorMessage: String?): Intent {
            return Intent().apply {
                errorMessage?.let { putExtra(KEY_ERROR_MESSAGE, it) }
            }
        }
    }
}
