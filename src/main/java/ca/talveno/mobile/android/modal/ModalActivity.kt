package ca.talveno.mobile.android.modal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.activity.CastableBaseActivity
import ca.talveno.mobile.android.common.utils.getJsonExtra
import ca.talveno.mobile.android.common.utils.putJsonExtra
import ca.talveno.mobile.android.databinding.ActivityModalBinding
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.StackNavigator

/**
 * Shows one fragment, named by class, over the main screen; fragments it pushes stack inside the modal.
 */
class ModalActivity : CastableBaseActivity(), Navigator.Controller {

    companion object {
        private const val EXTRA_FRAGMENT_CLASS_NAME = "ModalActivity.FragmentClassName"
        private const val EXTRA_FRAGMENT_ARGS = "ModalActivity.FragmentArgs"
        private const val EXTRA_MENU_SECTION = "ModalActivity.MenuSection"

        fun intent(context: Context, fragmentClassName: String, fragmentArgs: Bundle?, menuSection: MenuSection? = null): Intent =
            Intent(context, ModalActivity::class.java)
                .putExtra(EXTRA_FRAGMENT_CLASS_NAME, fragmentClassName)
                .putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs)
                .putJsonExtra(EXTRA_MENU_SECTION, menuSection, MenuSection.serializer())
    }

    private lateinit var binding: ActivityModalBinding

    private val stackNavigator by lazy { StackNavigator(supportFragmentManager, R.id.modal_content) }

    override fun getNavigator(): StackNavigator = stackNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onContentViewSet()
        // On recreation the fragment manager restores the stack, so pushing again would add the
        // first fragment twice.
        if (savedInstanceState == null) {
            // The class name extra is required. intent() always sets it, and an intent without it
            // throws here.
            val fragment: Fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT_CLASS_NAME)!!)
                .apply { arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS) }
            stackNavigator.push(fragment)
        }
    }

    override fun getSectionAdTag(): String? =
        intent.getJsonExtra(EXTRA_MENU_SECTION, MenuSection.serializer())?.adInfo?.tag ?: super.getSectionAdTag()

    override fun onBackPressed() {
        // Back first pops fragments pushed inside the modal. When nothing is popped, the modal
        // closes.
        if (!stackNavigator.pop()) finish()
    }
}
