package ca.talveno.mobile.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.talveno.mobile.android.common.App
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Starts the app as Android would, under Robolectric:
 *
 *     mvn -q test -Dtest=StartApp [-Dstart.intent=URI] [-Dstart.server=http://localhost:8080/] [-Dstart.remoteConfig=true]
 *
 * App is the manifest's application (named here too, since the rule tests run with a plain one). Before App is created, the app's own environment override setting (its shared preferences, as its debug
 * screen writes them) points every server the app reads at the stand-in server (stubs/server, localhost:8080 unless
 * start.server says otherwise). The configuration is the local asset src/main/assets/config.json (the development
 * environment reads it), or with start.remoteConfig=true the server's config.json. Then App is created, the launcher
 * activity (or the activity that start.intent resolves to: an intent: URI or a link such as
 * talveno://page/News) is launched, each activity it starts is launched in turn, the main looper runs until the
 * screen settles, and target/start/screen.png and target/start/views.txt are written for the activity on top, N-Name.png and N-Name.txt for each started one.
 * (Not named *Test, so that `mvn test` does not run it; StartAppTest covers the start.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class StartApp {

    @Test
    fun start() {
        AppStart.useServer(
            System.getProperty("start.server").orEmpty().ifBlank { AppStart.DEFAULT_SERVER },
            remoteConfig = System.getProperty("start.remoteConfig").toBoolean(),
        )
        val activities = AppStart.launch(AppStart.intent(System.getProperty("start.intent")))
        val out = File(System.getProperty("start.out").orEmpty().ifBlank { "target/start" })
        AppStart.record(activities.last(), out, "screen", "views")
        activities.forEachIndexed { i, activity -> AppStart.record(activity, out, "$i-${activity.javaClass.simpleName}") }
        println("StartApp: started ${activities.joinToString { it.javaClass.name }}; the top one's " +
            "${File(out, "screen.png")} and ${File(out, "views.txt")} written, each one's N-Name.png and .txt beside them")
    }
}

/** The steps of the start, shared by StartApp and StartAppTest. */
object AppStart {
    const val QUALIFIERS = "w411dp-h891dp-xxhdpi"
    const val DEFAULT_SERVER = "http://localhost:8080/"
    private const val PACKAGE = "ca.talveno.mobile.android"

    // The app's settings file and keys (AndroidBootstrap.SHARED_PREFERENCES_FILE_NAME, EnvironmentRepositoryImpl).
    private const val SETTINGS = "sharedPreferences"
    private const val ENVIRONMENT_KEY = "ENVIRONMENT_KEY"
    private const val OVERRIDES_KEY = "OVERRIDES_KEY"
    private var servicesBound = false

    /**
     * Writes the app's environment setting before App exists (the test runs with a lazy application): the
     * development environment, whose configuration is the local asset, or the build's environment with its
     * configuration fetched from [server]; every base URL that the setting can override goes to [server].
     */
    fun useServer(server: String, remoteConfig: Boolean) {
        val base = if (server.endsWith("/")) server else "$server/"
        val overrides = linkedMapOf(
            "CONFIGURATION_URL" to "${base}config.json",
            "UM_BASE_URL" to "${base}um/",
            "CAPI_BASE_URL" to "${base}capi/",
            "DATA_CRUNCH_BASE_URL" to "${base}datacrunch/",
            "NEXT_GEN_SPORTS_BASE_URL" to "${base}nextgen/",
            "DAPI_BASE_URL" to "${base}dapi/",
            "PAPI_BASE_URL" to "${base}papi/",
            "WEBAPPS_BASE_URL" to "${base}webapps/",
            "NSI_BASE_URL" to "${base}nsi/",
            "GRAND_POOL_CONFIGURATION_URL" to "${base}grandpool.json",
            "SHOW_ADS" to "false",
        )
        val json = overrides.entries.joinToString(",", "{", "}") { (k, v) -> "\"$k\":\"$v\"" }
        val environment = if (remoteConfig) "PRODUCTION" else "DEVELOPMENT"
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").toFile()
        val prefs = File(dataDir, "shared_prefs/$SETTINGS.xml")
        prefs.parentFile!!.mkdirs()
        prefs.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"$ENVIRONMENT_KEY\">$environment</string>\n" +
                "    <string name=\"$OVERRIDES_KEY\">${xml(json)}</string>\n</map>\n"
        )
    }

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** The launcher's intent, or the one [uri] gives: an `intent:` URI, else a link to view. */
    fun intent(uri: String?): Intent = when {
        uri.isNullOrBlank() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE)
        uri.startsWith("intent:") || uri.startsWith("#Intent") -> Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        else -> Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Creates App, resolves [intent] through the manifest and launches its activity; each activity that one
     * starts is launched after it, as Android would. Returns the activities in the order they started, the one on
     * top last, once the screen has settled.
     */
    fun launch(intent: Intent, settleMillis: Long = 20_000): List<Activity> {
        val app = RuntimeEnvironment.getApplication()
        bindMediaBrowserServices(app)
        var next: Intent? = intent
        val controllers = mutableListOf<ActivityController<out Activity>>()
        var hops = 0
        while (next != null && hops++ < 10) {
            // An intent that only the system takes (a permission request, another app) opens none of the app's screens.
            val resolved = app.packageManager.resolveActivity(next, 0)
                ?: if (controllers.isEmpty()) throw IllegalArgumentException("no activity of the manifest takes $next") else break
            val component = android.content.ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name)
            val launchIntent = Intent(next).setComponent(component)
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(resolved.activityInfo.name) }.getOrElse {
                throw IllegalStateException("${resolved.activityInfo.name}, which the manifest gives $next, is not in the build", it)
            } as Class<out Activity>
            val controller = Robolectric.buildActivity(type, launchIntent)
            controllers += controller
            controller.setup()
            settle(settleMillis)
            next = shadowOf(app).nextStartedActivity
        }
        // The activities under the top one go to the background, as they would on a device.
        controllers.dropLast(1).forEach { if (!it.get().isFinishing) it.pause().stop() }
        settle(settleMillis)
        return controllers.map { it.get() }
    }

    /**
     * Robolectric runs no service that an activity binds: the app's media browser service (the manifest's, for its
     * action) is created and its binder handed to the bind, as Android would.
     */
    private fun bindMediaBrowserServices(app: android.app.Application) {
        if (servicesBound) return
        servicesBound = true
        val intent = Intent("android.media.browse.MediaBrowserService").setPackage(PACKAGE)
        app.packageManager.queryIntentServices(intent, 0).forEach { info ->
            val bound = Intent(intent).setClassName(PACKAGE, info.serviceInfo.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.serviceInfo.name) as Class<out android.app.Service>
            val service = Robolectric.buildService(type, bound).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(bound.component, service.onBind(bound))
        }
    }

    /**
     * Runs the main looper, letting its clock and the background threads that post back to it move on, until it
     * has had nothing to run for half a second in a row (or [maxMillis] have passed).
     */
    fun settle(maxMillis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quietRounds = 0
        while (System.currentTimeMillis() < end && quietRounds < 5) {
            looper.idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
            quietRounds = if (looper.isIdle) quietRounds + 1 else 0
        }
        looper.idle()
    }

    /** Writes what [activity]'s window shows to [png].png and its view tree to [views].txt in [out]. */
    fun record(activity: Activity, out: File, png: String, views: String = png) {
        out.mkdirs()
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        File(out, "$png.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$views.txt").writeText(viewTree(activity))
    }

    /** The activity's view tree, one view a line: class, id, visibility, bounds, text; Compose content by its semantics. */
    fun viewTree(activity: Activity): String = buildString {
        appendLine(activity.javaClass.name)
        dump(activity.window.decorView, 1)
    }

    private fun StringBuilder.dump(view: View, depth: Int) {
        val indent = "  ".repeat(depth)
        append(indent).append(view.javaClass.name)
        if (view.id != View.NO_ID) {
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
            append(" #").append(name ?: "0x" + Integer.toHexString(view.id))
        }
        when (view.visibility) {
            View.GONE -> append(" GONE")
            View.INVISIBLE -> append(" INVISIBLE")
        }
        append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is TextView && !view.text.isNullOrEmpty()) append(" \"").append(view.text).append('"')
        view.contentDescription?.let { append(" desc=\"").append(it).append('"') }
        appendLine()
        if (view is RootForTest) {
            runCatching { semantics(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }

    private fun StringBuilder.semantics(node: SemanticsNode, depth: Int) {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val role = config.getOrNull(SemanticsProperties.Role)
        val testTag = config.getOrNull(SemanticsProperties.TestTag)
        if (texts != null || description != null || role != null || testTag != null) {
            append("  ".repeat(depth)).append("(compose)")
            role?.let { append(" ").append(it) }
            testTag?.let { append(" tag=").append(it) }
            val b = node.boundsInRoot
            append(" [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}]")
            texts?.let { append(" \"").append(it).append('"') }
            description?.let { append(" desc=\"").append(it).append('"') }
            appendLine()
        }
        node.children.forEach { semantics(it, depth + 1) }
    }
}
