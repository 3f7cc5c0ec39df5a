package ca.talveno.mobile.android.common.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.model.domain.AnalyticsContext

/**
 * Simple placeholder screen that shows the page's title over the color passed at creation.
 */
class DevelopmentFragment : BaseFragment() {
    override val classTag: String = "DevelopmentFragment"

    override val analyticsContext: AnalyticsContext
        get() = AnalyticsContext.PageContext(parentAnalyticsContext, "development", "development")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_development, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is shown over the color.
        arguments?.let { args ->
            view.findViewById<TextView>(R.id.title).text = args.getString("Title")
            // Holds an already resolved color value, not a resource id, so it is used directly.
            val color = args.getInt("Color")
            view.setBackgroundColor(color)
        }
    }

    companion object {
        fun newInstance(context: Context, title: String, @ColorRes colorResourceId: Int): DevelopmentFragment {
            return DevelopmentFragment().apply {
                arguments = Bundle().apply {
                    putString("Title", title)
                    // The resource is resolved here with the caller's context so the fragment
                    // stores a plain color int.
                    putInt("Color", ContextCompat.getColor(context, colorResourceId))
                }
            }
        }
    }
}
