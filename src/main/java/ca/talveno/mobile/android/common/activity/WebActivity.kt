package ca.talveno.mobile.android.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ca.talveno.mobile.android.web.WebFragment

/**
 * Shows one web page in a [WebFragment].
 */
class WebActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "WebActivity.Url"

        fun intent(context: Context, url: String): Intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it again would build a new one.
        if (savedInstanceState == null) {
            // A missing url extra reaches the fragment as an empty string.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WebFragment.createInstance(intent.getStringExtra(EXTRA_URL).orEmpty()))
                .commit()
        }
    }
}
