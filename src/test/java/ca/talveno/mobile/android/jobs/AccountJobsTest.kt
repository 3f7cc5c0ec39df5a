package ca.talveno.mobile.android.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.account.AccountLinkingActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.iap.IAPPlanChangeActivity
import ca.talveno.mobile.android.iap.IAPPlanListActivity
import ca.talveno.mobile.android.iap.IAPPlanSelectionActivity
import ca.talveno.mobile.android.iap.ManageSubscriptionsActivity
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.um.bdu.BduProvidersActivity
import com.evtara.media.um.dtc.AccountConsolidationActivity
import com.evtara.media.um.dtc.CreatePasswordActivity
import com.evtara.media.um.dtc.DTCLoginActivity
import com.evtara.media.um.dtc.DTCResetPasswordActivity
import com.evtara.media.um.dtc.UmDtcEmailConfirmationActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The account, sign-in and in-app purchase jobs from the start, with the data of
 * src/test/resources/jobs/account: `main` is the account server's answers on port 8170 (its sign-in asks for
 * account consolidation), `product-details.json` the store's product details that the billing stand-in is given
 * (it still refuses every purchase). One App a process, as on a device, so the jobs run one after another from one
 * start; the sign-in in the DTC login job keeps its token for the jobs after it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class AccountJobsTest {

    /**
     * Read on each use: with LazyApplication the App is created on first access, so touching this
     * getter decides when App starts.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The navigation data goes in the KEY_SERIALIZED_DATA extra. The last activity the launch
     * returns is taken as the screen opened.
     */
    private fun open(activity: Class<out Activity>, serializedData: String? = null): Activity = AppStart.launch(
        Intent(app, activity).apply { serializedData?.let { putExtra("KEY_SERIALIZED_DATA", it) } }, settleMillis = 5_000,
    ).last()

    @Test
    fun theAccountJobsFromTheStart() {
        // Set before the App is touched, and cleared after the test so later tests in the process
        // get none.
        System.setProperty("billing.productDetails", "src/test/resources/jobs/account/product-details.json")
        // Serves the recorded answers on PORT; useServer then points the app, and its remote
        // configuration, at them.
        AppStart.serve("src/test/resources/jobs/account/main", PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)

        // Rule: the downgrade dialog's texts follow the configuration, so a dialog asked for before the configuration
        // has loaded gets them once it has.
        val downgrade = CopyOnWriteArrayList<IAPPlanSelectionDowngradeDialogViewData>()
        val navigation = IAPPlanSelectionDowngradeDialogNavigationData("Talveno Plus", "Talveno Plus", "Talveno Basic", "Talveno Basic", 9.99, "en_CA")
        app // App and its modules, before anything has loaded the configuration.
        // Asked before any launch, so the configuration is not loaded yet. The flow must emit
        // again once it is, which is the rule checked.
        val downgradeTexts = GlobalContext.get().get<IAPPlanSelectionDowngradeDialogUseCase>().getViewData(navigation)
        // Collected on IO into a thread-safe list, because the test thread reads it while the
        // collector appends.
        CoroutineScope(Dispatchers.IO).launch { downgradeTexts.collect { downgrade += it } }
        AppStart.launch(AppStart.intent(null), settleMillis = 8_000)
        // Any emission ends the wait, but last() then must be the configured title.
        until { downgrade.isNotEmpty() }
        assertEquals("Switch to a cheaper plan?", downgrade.last().title)

        // DTC sign-in: "forgot password" opens the password reset for the e-mail; signing in opens the account
        // consolidation that the account asks for (and keeps the token).
        val login = open(DTCLoginActivity::class.java, DTC_LOGIN)
        // single(): the tap must open exactly one activity.
        val reset = AppStart.tap("forgot_password").single()
        assertTrue("$reset", reset is DTCResetPasswordActivity)
        assertTrue(AppStart.viewTree(reset), AppStart.viewTree(reset).contains("\"fan@talveno.test\""))
        // The reset's secondary button returns to the same login activity, not a new one.
        assertEquals(login, AppStart.tap("dtc_reset_password_secondary_button").single())
        // The password is set on the field found by resource id. The settle lets the screen react
        // before the sign-in tap.
        views(login).filterIsInstance<EditText>().single { it.id == id(login, "login_dtc_password_edit") }.setText("Secret123")
        AppStart.settle(500)
        // The served sign-in answer asks for consolidation, so that is the screen opened.
        val consolidation = AppStart.tap("login_dtc_sign_in_button").single()
        assertTrue("$consolidation", consolidation is AccountConsolidationActivity)

        // The new password's rules are listed, on the consolidation and on the account creation (its caller's data).
        until { ruleLabels(consolidation) == RULES }
        val create = open(CreatePasswordActivity::class.java, CREATE_PASSWORD)
        until { ruleLabels(create) == RULES }

        // The TV providers: one whose logo fails (Harbour Vision's is missing) shows its name instead.
        val providers = open(BduProvidersActivity::class.java)
        // Only a label that is shown and laid out counts, so a hidden fallback does not pass.
        until { views(providers).any { it is TextView && it.text == "Harbour Vision" && it.isShown && it.height > 0 } }

        // E-mail confirmation: five code fields; verify is enabled once each holds a digit; the code is verified, and
        // continuing opens the plan selection.
        val confirmation = open(UmDtcEmailConfirmationActivity::class.java, EMAIL_VERIFICATION)
        // The code fields are the EditTexts whose direct parent is input_texts; other edit texts
        // are not counted.
        val fields = views(confirmation).filterIsInstance<EditText>().filter { (it.parent as View).id == id(confirmation, "input_texts") }
        assertEquals(5, fields.size)
        val verify = views(confirmation).single { it.id == id(confirmation, "verify_button") }
        assertFalse(verify.isEnabled)
        // Each field gets one digit, 1 to 5.
        fields.forEachIndexed { i, field -> field.setText("${i + 1}") }
        AppStart.settle(500)
        assertTrue(verify.isEnabled)
        verify.performClick()
        until { views(confirmation).any { it.id == id(confirmation, "dtc_email_verification_success_button") } }
        val selection = AppStart.tap("dtc_email_verification_success_button").single()
        assertTrue("$selection", selection is IAPPlanSelectionActivity)

        // Plan selection: the store plans with the prices of the product details given; the store refuses the purchase.
        until { AppStart.viewTree(selection).contains("\"$9.99 • per month plus tax\"") }
        // The first tile picks a plan. The checkbox is ticked and settled before the purchase
        // button is clicked.
        views(selection).first { it.id == id(selection, "tile") }.performClick()
        views(selection).single { it.id == id(selection, "confirm_checkbox") }.performClick()
        AppStart.settle(500)
        views(selection).single { it.id == id(selection, "loading_button") }.performClick()
        until { AppStart.viewTree(selection).contains("\"Purchase failed\"") }

        // The plan list and the plan change show the plans (the change with the current plan).
        val plans = open(IAPPlanListActivity::class.java, ALL_PLANS)
        until { AppStart.viewTree(plans).contains("\"$14.99 • per month plus tax\"") }
        // OTHER_PLANS filters by the tsnp entitlement, where ALL_PLANS lists every plan.
        val change = open(IAPPlanChangeActivity::class.java, OTHER_PLANS)
        until { AppStart.viewTree(change).let { it.contains("\"Talveno Basic\"") && it.contains("\"$14.99 • per month plus tax\"") } }

        // Subscriptions and account linking reach the account server through the environment setting.
        val subscriptions = open(ManageSubscriptionsActivity::class.java, "{}")
        until { AppStart.viewTree(subscriptions).contains("TALVENO BASIC, $9.99") }
        open(AccountLinkingActivity::class.java, ACCOUNT_LINKING)
        // The stub server writes each request it answers to stub-server-<port>.log in the temp
        // directory. These two paths show both screens called it.
        val served = File(System.getProperty("java.io.tmpdir"), "stub-server-$PORT.log").readText()
        assertTrue(served, served.contains("GET /um/api/subscription/v2.1"))
        assertTrue(served, served.contains("POST /um/api/one-account-migration/v1.1/migrate"))
    }

    /** The billing stand-in's product details are this test's: later tests get none. */
    @After
    fun noProductDetails() {
        System.clearProperty("billing.productDetails")
    }

    /** Lets the app run until [done] holds (at most ten seconds). */
    private fun until(done: () -> Boolean) {
        // Wall-clock deadline. done() is checked once more after the loop so a late success still
        // passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) AppStart.settle(200)
        assertTrue(done())
    }

    /**
     * getIdentifier returns 0 for an unknown name.
     */
    private fun id(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    private fun views(activity: Activity): List<View> = AppStart.views(activity.window.decorView)

    /**
     * Only shown, laid-out labels count. The comparison with RULES is ordered.
     */
    private fun ruleLabels(activity: Activity) = views(activity).filterIsInstance<TextView>()
        .filter { it.id == id(activity, "rule_label") && it.isShown && it.height > 0 }.map { it.text.toString() }

    private companion object {
        /**
         * The port the account data is served on. useServer's URL and the request log's file name
         * both follow it.
         */
        const val PORT = 8170
        // The navigation data each caller sends (../shared/jobs/account/nav).
        const val ALL_PLANS = """{"subscriptionFilter":{"type":"com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.AllPlans"}}"""
        const val OTHER_PLANS = """{"subscriptionFilter":{"type":"com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.OtherPlans","filterBy":"ENTITLEMENTS","entitlements":["tsnp"]},"entitlements":["tsnp"]}"""
        const val CREATE_PASSWORD = """{"email":"new.fan@talveno.test","options":["PERSIST_TOKEN"]}"""
        val RULES = listOf("From 8 to 32 characters", "At least one number", "At least one special character", "At least one uppercase letter")
        const val DTC_LOGIN = """{"options":["PERSIST_TOKEN"],"email":"fan@talveno.test"}"""
        /**
         * A new account's token and EMAIL_SENT status, the state the confirmation screen starts
         * from.
         */
        const val EMAIL_VERIFICATION = """{"token":{"accessToken":"eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0=.eyJhdXRob3JpdGllcyI6WyJSRUdVTEFSX1VTRVIiXSwic2NvcGUiOlsic3Vic2NyaXB0aW9uOnRzbiJdLCJhY2NvdW50X2lkIjoiYWNjdC0yMDAyIiwibG9jYWxpemF0aW9uIjoiZW4iLCJ1c2VyX25hbWUiOiJuZXcuZmFuQHRhbHZlbm8udGVzdCJ9.c2ln","accessTokenJWT":{"header":"{\"alg\":\"none\",\"typ\":\"JWT\"}","payload":"{\"authorities\":[\"REGULAR_USER\"],\"scope\":[\"subscription:tsn\"],\"account_id\":\"acct-2002\",\"localization\":\"en\",\"user_name\":\"new.fan@talveno.test\"}","signature":""},"accessTokenInfo":{"authorities":["REGULAR_USER"],"scope":["subscription:tsn"],"account_id":"acct-2002","localization":"en","user_name":"new.fan@talveno.test"},"refreshToken":"refresh-acct-2002","createdDate":1765630000000,"expiresInSeconds":3600,"accountId":"acct-2002"},"email":"new.fan@talveno.test","status":"EMAIL_SENT","createAccountOptions":["PERSIST_TOKEN"]}"""
        /**
         * A linked token with its entitlements and type LINK, for the account linking screen.
         */
        const val ACCOUNT_LINKING = """{"linkedToken":{"accessToken":"eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0=.eyJhdXRob3JpdGllcyI6WyJCRFVfVVNFUiJdLCJzY29wZSI6WyJzdWJzY3JpcHRpb246dHNuIl0sImFjY291bnRfaWQiOiJiZHUtMzAwMyIsImxvY2FsaXphdGlvbiI6ImVuIiwiYmR1X3Byb3ZpZGVyIjoiUm9nZXJzIn0=.c2ln","accessTokenJWT":{"header":"{\"alg\":\"none\",\"typ\":\"JWT\"}","payload":"{\"authorities\":[\"BDU_USER\"],\"scope\":[\"subscription:tsn\"],\"account_id\":\"bdu-3003\",\"localization\":\"en\",\"bdu_provider\":\"Rogers\"}","signature":""},"accessTokenInfo":{"authorities":["BDU_USER"],"scope":["subscription:tsn"],"account_id":"bdu-3003","localization":"en","bdu_provider":"Rogers"},"refreshToken":"refresh-bdu-3003","createdDate":1765630000000,"expiresInSeconds":3600,"accountId":"bdu-3003"},"entitlements":["tsn","tsnp"],"type":"LINK"}"""
    }
}
