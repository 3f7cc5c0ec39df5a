package ca.talveno.mobile.android

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Xml
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.start.AndroidKeyStoreStandIn
import ca.talveno.mobile.android.start.MediaSessionRouting
import com.dralanor.trikot.datasources.DataState
import com.evtara.media.um.bootstrap.UmApp
import com.evtara.media.um.model.LoginCredentials
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.URLDecoder
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app as Android would, under Robolectric:
 *
 *     mvn -q test -Dtest=StartApp [-Dstart.intent=URI] [-Dstart.server=http://127.0.0.1:8080/] [-Dstart.remoteConfig=true]
 *         [-Dstart.signIn=EMAIL:PASSWORD] [-Dstart.tap=ID_OR_TEXT,...] [-Dstart.widget=RECEIVER] [-Dstart.push=KEY=VALUE&...]
 *
 * App is the manifest's application (named here too, since the rule tests run with a plain one). Before App is created, the app's own environment override setting (its shared preferences, as its debug
 * screen writes them) points every server the app reads at the stand-in server (stubs/server, 127.0.0.1:8080 unless
 * start.server says otherwise). The configuration is the local asset src/main/assets/config.json (the development
 * environment reads it), or with start.remoteConfig=true the server's config.json. Then App is created; with
 * start.signIn the user signs in through the app's account code (the DTC login use case) against the stand-in server;
 * the launcher activity is launched, or the activity that start.intent resolves to (a link such as
 * talveno://app/page/News is handed to its activity; any other intent, such as an intent: URI, is started from
 * MainActivity once the launcher has opened it); each activity that one starts is launched in turn, and the main
 * looper runs until the screen settles. start.widget (a widget receiver of the manifest, by class or simple name) adds
 * that widget as the launcher does (its configuration screen first, if it names one); start.tap taps, in order, the
 * views given by id name, test tag or shown text (or the point @XxY) on the top screen; then the widget is updated and start.push (a push
 * message's data, as a query string) is delivered to the manifest's messaging service.
 * Written to target/start: N-Name.png and N-Name.txt (the view tree) for each screen reached, screen.png and
 * views.txt for the last top screen, widget-Name.png/.txt for the widget, notifications.txt for the notifications posted.
 * (Not named *Test, so that `mvn test` does not run it; StartAppTest covers the start.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class StartApp {

    @Test
    fun start() {
        val out = File(System.getProperty("start.out").orEmpty().ifBlank { "target/start" })
        AppStart.useServer(
            System.getProperty("start.server").orEmpty().ifBlank { AppStart.DEFAULT_SERVER },
            remoteConfig = System.getProperty("start.remoteConfig").toBoolean(),
        )
        System.getProperty("start.signIn")?.takeIf { it.isNotBlank() }?.let {
            val (email, password) = it.split(":", limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
            println("StartApp: signed in as ${AppStart.signIn(email, password)}")
        }
        var n = 0
        fun record(activities: List<Activity>) = activities.forEach { AppStart.record(it, out, "${n++}-${it.javaClass.simpleName}") }
        record(AppStart.launch(AppStart.intent(System.getProperty("start.intent"))))
        val widget = System.getProperty("start.widget")?.takeIf { it.isNotBlank() }?.let { AppStart.addWidget(it) }
        widget?.configuration?.let(::record)
        System.getProperty("start.tap").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { target ->
            val reached = AppStart.tap(target)
            println("StartApp: tapped \"$target\": ${reached.joinToString { it.javaClass.simpleName }}")
            record(reached)
        }
        widget?.let {
            val view = AppStart.updateWidget(it)
            AppStart.recordView(view, out, "widget-${it.provider.shortClassName.substringAfterLast('.')}", it.provider.className)
        }
        System.getProperty("start.push")?.takeIf { it.isNotBlank() }?.let { query ->
            val data = query.split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = it.split("=", limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            AppStart.push(data)
            println("StartApp: pushed $data; notifications posted:\n${AppStart.notifications()}")
            record(listOfNotNull(AppStart.top()))
        }
        out.mkdirs()
        File(out, "notifications.txt").writeText(AppStart.notifications())
        AppStart.top()?.let { AppStart.record(it, out, "screen", "views") }
        println("StartApp: started ${AppStart.activities().joinToString { it.javaClass.name }}; each screen's N-Name.png " +
            "and .txt and the top one's screen.png and views.txt written to $out")
    }
}

/** The steps of the start, shared by StartApp and StartAppTest. */
object AppStart {
    const val QUALIFIERS = "w411dp-h891dp-xxhdpi"
    const val DEFAULT_SERVER = "http://127.0.0.1:8080/"
    private const val PACKAGE = "ca.talveno.mobile.android"

    // The app's settings file and keys (AndroidBootstrap.SHARED_PREFERENCES_FILE_NAME, EnvironmentRepositoryImpl).
    private const val SETTINGS = "sharedPreferences"
    private const val ENVIRONMENT_KEY = "ENVIRONMENT_KEY"
    private const val OVERRIDES_KEY = "OVERRIDES_KEY"
    private const val ACTIVITY_CONTEXTS = "robolectric.createActivityContexts"

    // The system's permission request (PackageManager.ACTION_REQUEST_PERMISSIONS and its extras).
    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    private const val REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private const val REQUEST_PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

    /**
     * Writes the app's environment setting before App exists (the test runs with a lazy application): the
     * development environment, whose configuration is the local asset, or the build's environment with its
     * configuration fetched from [server]; every base URL that the setting can override goes to [server]. The
     * build's ad setting is kept.
     */
    fun useServer(server: String, remoteConfig: Boolean) {
        AndroidKeyStoreStandIn.install()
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
            "GRAND_POOL_API_BASE_URL" to "${base}grandpool/api",
            "JASPER_CONFIGURATION_BASE_URL" to "${base}jasper/",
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

    private val servers = mutableMapOf<Int, Pair<String, Process>>()

    /**
     * Starts the stand-in server (stubs/server/StubServer.java, as the README starts it) on [port] serving the
     * folder [data] (relative to the checkout), unless it already serves that folder there; a server on that port
     * serving another folder is stopped first. Servers stop when the JVM exits.
     */
    fun serve(data: String, port: Int) {
        val folder = File(data).absolutePath
        servers[port]?.let { (served, process) ->
            if (served == folder && process.isAlive) return
            process.destroy()
            process.waitFor()
        }
        val javaBin = File(System.getProperty("java.home"), "bin/java").path
        val log = File(System.getProperty("java.io.tmpdir"), "stub-server-$port.log")
        val process = ProcessBuilder(javaBin, "stubs/server/StubServer.java", "--port", "$port", "--data", folder)
            .redirectErrorStream(true).redirectOutput(log)
            .start()
        servers[port] = folder to process
        if (servers.size == 1) Runtime.getRuntime().addShutdownHook(Thread { servers.values.forEach { it.second.destroy() } })
        // Serving once it says so (another server on the port would answer too, but this one would have stopped).
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (log.readText().contains("StubServer: serving")) return
            check(process.isAlive) { "the stand-in server for $data on port $port stopped:\n${log.readText()}" }
            Thread.sleep(100)
        }
        error("the stand-in server for $data did not start on port $port")
    }

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** The launcher's intent, or the one [uri] gives: an `intent:` URI, else a link to view. */
    fun intent(uri: String?): Intent = when {
        uri.isNullOrBlank() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE)
        uri.startsWith("intent:") || uri.startsWith("#Intent") -> Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        else -> Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    // The activities launched for the current App, in the order they started, and those sent to the background.
    private var startedFor: Application? = null
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    // The screens started for a result: the intent each was started with and the activity that started it.
    private val resultTo = mutableMapOf<ActivityController<out Activity>, Pair<Intent, Activity>>()
    private var deviceReady = false

    private fun app(): Application {
        val app = RuntimeEnvironment.getApplication()
        if (startedFor !== app) {
            startedFor = app
            // A device names the app's process after its package when the manifest names none (WorkManager runs
            // its work at once only in that process); Robolectric leaves the name out.
            if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
            createProviders(app)
            controllers.clear()
            stopped.clear()
            resultTo.clear()
            deviceReady = false
        }
        return app
    }

    /**
     * A device creates the manifest's content providers when it starts the app's process (androidx.startup's
     * InitializationProvider starts ProcessLifecycleOwner and WorkManager); Robolectric creates one only when it is
     * first asked for. Here they are created once App exists, before its first screen.
     */
    private fun createProviders(app: Application) {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<out android.content.ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }

    /** The activities launched so far, in the order they started. */
    fun activities(): List<Activity> = controllers.map { it.get() }

    /** The activity on top: the last one started that is still running. */
    fun top(): Activity? = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /**
     * Recreates the activity on top, as a configuration change (a dark mode or language switch) does; returns the new
     * one. The new window is laid out at once (frames unpaused), as Robolectric's recreation waits for it.
     */
    fun recreateTop(settleMillis: Long = 3_000): Activity {
        val controller = controllers.last { it.get() === top() }
        ShadowChoreographer.setPaused(false)
        try {
            withActivityContexts { controller.recreate() }
        } finally {
            ShadowChoreographer.setPaused(true)
        }
        settle(settleMillis)
        return controller.get()
    }

    /**
     * Creates App, resolves [intent] through the manifest and launches its activity; each activity that one
     * starts is launched after it, as Android would. A link (a view intent with a URI) or the launcher's intent goes
     * to its activity; any other intent, when no screen of the app runs yet, is started from MainActivity once the
     * launcher has opened it (as a user reaches it, with the configuration loaded). Returns the activities in the
     * order they started, the one on top last, once the screen has settled.
     */
    fun launch(intent: Intent, settleMillis: Long = 20_000): List<Activity> {
        val app = app()
        prepareDevice(app)
        val launched = mutableListOf<ActivityController<out Activity>>()
        val viaLauncher = top() == null && !isLauncherOrLink(intent) &&
            app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name != launcherActivity(app)
        if (viaLauncher) {
            launched += follow(listOf(intent(null) to null), settleMillis)
            val main = launched.first().get()
            main.startActivity(intent)
            launched += follow(startedIntents(app, main), settleMillis)
        } else {
            launched += follow(listOf(intent to null), settleMillis)
        }
        toBackground(settleMillis)
        return launched.map { it.get() }
    }

    private fun isLauncherOrLink(intent: Intent) =
        (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) ||
            (intent.action == Intent.ACTION_VIEW && intent.data != null)

    private fun launcherActivity(app: Application) =
        app.packageManager.resolveActivity(intent(null), 0)?.activityInfo?.name

    /**
     * The intents that the activities started since the last call, in the order they were started, each with the
     * activity that started it if it was started for a result: the one whose result registry waits for its request
     * code, else [caller] (the screen on top, by default).
     */
    private fun startedIntents(app: Application, caller: Activity? = top()): List<Pair<Intent, Activity?>> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().map { intent ->
            intent to requestCode(intent).takeIf { it >= 0 }?.let { code ->
                activities().lastOrNull { !it.isDestroyed && it is ComponentActivity && waitsFor(it.activityResultRegistry, code) } ?: caller
            }
        }

    private fun waitsFor(registry: ActivityResultRegistry, requestCode: Int): Boolean {
        fun field(name: String) = ActivityResultRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(registry)
        val key = (field("rcToKey") as Map<*, *>)[requestCode] ?: return false
        return key in (field("launchedKeys") as List<*>)
    }

    /** The request code that [intent] was started with (-1: not for a result). */
    private fun requestCode(intent: Intent): Int {
        val instrumentation = Shadow.extract<ShadowInstrumentation>((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation)
        val found = runCatching {
            ShadowInstrumentation::class.java.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(instrumentation, intent)
        }.getOrNull() ?: return -1
        return found.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(found)
    }

    /**
     * Launches each of [intents] (each with the activity that started it for a result, if it did) and, in turn, each
     * activity that a launched one starts. A permission request is answered as a user answers the system's dialog:
     * granted.
     */
    private fun follow(intents: List<Pair<Intent, Activity?>>, settleMillis: Long): List<ActivityController<out Activity>> {
        val app = app()
        val queue = ArrayDeque(intents)
        val launched = mutableListOf<ActivityController<out Activity>>()
        while (queue.isNotEmpty() && launched.size < 12) {
            val (next, caller) = queue.removeFirst()
            if (next.action == REQUEST_PERMISSIONS && caller != null) {
                val permissions = next.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES).orEmpty()
                shadowOf(app).grantPermissions(*permissions)
                shadowOf(caller).receiveResult(next, Activity.RESULT_OK, Intent().putExtra(REQUEST_PERMISSIONS_NAMES, permissions)
                    .putExtra(REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
                println("AppStart: permission request of ${caller.javaClass.simpleName} answered, granted: ${permissions.joinToString()}")
                settle(settleMillis)
                queue.addAll(startedIntents(app))
                continue
            }
            // An intent that only the system takes (another app) opens none of the app's screens.
            val resolved = app.packageManager.resolveActivity(next, 0)
            if (resolved == null) {
                if (controllers.isEmpty()) throw IllegalArgumentException("no activity of the manifest takes $next")
                println("AppStart: not one of the app's screens, left to the system: $next")
                continue
            }
            val launchIntent = Intent(next).setComponent(ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name))
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(resolved.activityInfo.name) }.getOrElse {
                throw IllegalStateException("${resolved.activityInfo.name}, which the manifest gives $next, is not in the build", it)
            } as Class<out Activity>
            withActivityContexts {
                val controller = Robolectric.buildActivity(type, launchIntent)
                controllers += controller
                launched += controller
                caller?.let { resultTo[controller] = next to it }
                controller.setup()
            }
            settle(settleMillis)
            queue.addAll(startedIntents(app))
        }
        return launched
    }

    /**
     * The activities under the top one go to the background, as they would on a device; a finished one goes (again if
     * one finishes while the screen settles, such as a dialog at the end of its exit animation).
     */
    private fun toBackground(settleMillis: Long) {
        var rounds = 0
        do {
            val top = controllers.lastOrNull { !it.get().isFinishing }
            controllers.filter { it !== top && it !in stopped && !it.get().isFinishing && !it.get().isDestroyed }.forEach {
                it.pause().stop()
                stopped += it
            }
            // A finished top screen goes, its result goes back to the screen that started it for one, and the one under
            // it comes back.
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                runCatching { if (it !in stopped) it.pause().stop(); it.destroy() }
            }
            resultTo.keys.filter { it.get().isFinishing || it.get().isDestroyed }.forEach {
                val (intent, caller) = resultTo.remove(it)!!
                if (caller.isDestroyed) return@forEach
                println("AppStart: the result of ${it.get().javaClass.simpleName} (${shadowOf(it.get()).resultCode}) goes back to ${caller.javaClass.simpleName}")
                shadowOf(caller).receiveResult(intent, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
            }
            if (top != null && top in stopped) {
                top.restart().resume()
                stopped -= top
            }
            settle(settleMillis)
        } while (++rounds < 3 && controllers.any { it.get().isFinishing && !it.get().isDestroyed })
    }

    /**
     * Runs [build] so that each activity it builds gets its own activity context, on a display, as Android gives it
     * (Robolectric's default is the application's context, which has no display); Robolectric gives an activity its
     * context when it builds it.
     */
    private fun withActivityContexts(build: () -> Unit) {
        val contexts = System.setProperty(ACTIVITY_CONTEXTS, "true")
        try {
            build()
        } finally {
            if (contexts == null) System.clearProperty(ACTIVITY_CONTEXTS) else System.setProperty(ACTIVITY_CONTEXTS, contexts)
        }
    }

    /**
     * The device's part: a network with the internet capability (Robolectric's connectivity service reports none), an
     * AndroidKeyStore provider, the app's media browser service bound, its session reached by the media controllers'
     * transport controls and its media player playing what it is given, and frames drawn as the clock moves (so that
     * a screen that animates forever settles). Each activity gets a display where it is launched ([follow]).
     */
    private fun prepareDevice(app: Application) {
        ShadowChoreographer.setPaused(true)
        if (deviceReady) return
        deviceReady = true
        AndroidKeyStoreStandIn.install()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        connectivity.activeNetwork?.let { network ->
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        }
        MediaSessionRouting.install(app)
        // The device's media player plays the stream it is given (Robolectric's knows no source until told).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3 * 3600 * 1000, 0) }
        bindMediaBrowserServices(app)
    }

    /**
     * Robolectric runs no service that an activity binds: the app's media browser service (the manifest's, for its
     * action) is created and its binder handed to the bind, as Android would.
     */
    private fun bindMediaBrowserServices(app: Application) {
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
     * Runs the main looper, letting its clock and the background threads that post back to it move on, and draws a
     * frame of each window as the clock moves, until it has had nothing to run for half a second in a row (or
     * [maxMillis] have passed).
     */
    fun settle(maxMillis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quietRounds = 0
        while (System.currentTimeMillis() < end && quietRounds < 5) {
            looper.idleFor(java.time.Duration.ofMillis(100))
            drawFrames()
            Thread.sleep(100)
            quietRounds = if (looper.isIdle) quietRounds + 1 else 0
        }
        looper.idle()
        drawFrames()
        looper.idle()
    }

    /**
     * Draws each shown window, as the device draws a frame: Robolectric draws none, and Compose measures, places and
     * draws what changed (a view's animation moves on) only when its window is drawn.
     */
    private fun drawFrames() {
        windows().filter { it.isShown && it.width > 0 && it.height > 0 }.forEach { root ->
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(bitmap))
        }
    }

    private var frame: Bitmap? = null

    /** The windows on the screen (each activity's, the dialogs and pop-ups), bottom first. */
    private fun windows(): List<View> = runCatching {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }.getOrDefault(emptyList())

    // region Sign-in

    /**
     * Signs in with [email] and [password] through the app's account code (the DTC login use case, which the
     * login screen uses, keeping the token) against the stand-in server. Returns the signed-in user's name;
     * throws with the server's error when the sign-in fails.
     */
    fun signIn(email: String, password: String, settleMillis: Long = 20_000): String {
        AndroidKeyStoreStandIn.install()
        app()
        val useCase = UmApp.getInstance().umServiceLocator.dtcLoginUseCase
        var result: DataState<*, *>? = null
        useCase.login(LoginCredentials(email, password), persistToken = true).subscribe(object : Subscriber<DataState<*, Throwable>> {
            override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
            override fun onNext(t: DataState<*, Throwable>) {
                if (t !is DataState.Pending) result = t
            }
            override fun onError(t: Throwable) {
                result = DataState.error<Any, Throwable>(t)
            }
            override fun onComplete() = Unit
        })
        val end = System.currentTimeMillis() + settleMillis
        while (result == null && System.currentTimeMillis() < end) settle(200)
        return when (val r = result) {
            is DataState.Data<*, *> -> (r.value as com.evtara.media.um.model.Token.Value).accessTokenInfo.username ?: email
            is DataState.Error<*, *> -> throw IllegalStateException("sign-in as $email failed", r.error as? Throwable)
            else -> throw IllegalStateException("sign-in as $email got no answer in $settleMillis ms")
        }
    }

    // endregion

    // region Taps

    /**
     * Taps the view that [target] names on the top screen (its window on top first: a dialog over the activity):
     * an Android view by id name, text or content description (the tap goes to it, the nearest clickable view
     * holding it, or the row of a list holding it, such as an open drop-down list's), a Compose node by test tag, text
     * or content description (its click action, or its nearest clickable parent's), or else an options menu item by
     * title or id name; a point of the screen, `@XxY` in the pixels of the recorded screen, gets a touch (a press and
     * its release). A disabled control takes no tap, as on a device. Then the screen settles and each activity that
     * the tap started is launched. Returns the screens reached: the started activities, or the top one.
     */
    fun tap(target: String, settleMillis: Long = 20_000): List<Activity> {
        val app = app()
        val activity = top() ?: error("no screen to tap \"$target\" on")
        val point = Regex("@(\\d+)x(\\d+)").matchEntire(target)?.destructured?.let { (x, y) -> touch(activity, x.toInt(), y.toInt()) }
        // The window on top first; in it, the first match that has a size (a 0x0 one only if none has).
        val click = point ?: roots(activity).asReversed().firstNotNullOfOrNull { root ->
            val found = mutableListOf<Pair<Boolean, () -> Unit>>().also { findTaps(root, target, it) }
            (found.firstOrNull { it.first } ?: found.firstOrNull())?.second
        } ?: menuTap(activity, target)
            ?: throw IllegalArgumentException("nothing to tap named \"$target\" on ${activity.javaClass.simpleName}:\n${viewTree(activity)}")
        click()
        settle(settleMillis)
        val reached = follow(startedIntents(app, activity), settleMillis)
        toBackground(settleMillis)
        return reached.map { it.get() }.ifEmpty { listOfNotNull(top()) }
    }

    /** Adds to [found] each view or Compose node under [view] that [target] names: whether it has a size, and its tap. */
    private fun findTaps(view: View, target: String, found: MutableList<Pair<Boolean, () -> Unit>>) {
        if (!view.isShown) return
        val idName = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val matches = idName == target || (view is TextView && view.text?.toString()?.trim() == target) ||
            view.contentDescription?.toString() == target
        if (matches) {
            val clickable = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AbsListView } ?: view
            val list = clickable.parent as? AbsListView
            found += (view.width > 0 && view.height > 0) to {
                when {
                    !clickable.isEnabled -> disabled(target)
                    list != null && !clickable.isClickable -> list.getPositionForView(clickable).let { list.performItemClick(clickable, it, list.getItemIdAtPosition(it)) }
                    else -> clickable.performClick()
                }
                Unit
            }
        }
        if (view is RootForTest) {
            runCatching { composeTaps(view.semanticsOwner.unmergedRootSemanticsNode, target, found) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTaps(view.getChildAt(i), target, found)
        }
    }

    private fun composeTaps(node: SemanticsNode, target: String, found: MutableList<Pair<Boolean, () -> Unit>>) {
        val config = node.config
        val matches = config.getOrNull(SemanticsProperties.TestTag) == target ||
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.trim() == target ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") == target
        if (matches) {
            generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action != null }?.let { clickable ->
                val enabled = SemanticsProperties.Disabled !in clickable.config
                found += (node.size.width > 0 && node.size.height > 0) to { if (enabled) clickable.config[SemanticsActions.OnClick].action!!() else disabled(target); Unit }
            }
        }
        node.children.forEach { composeTaps(it, target, found) }
    }

    private fun disabled(target: String) = println("AppStart: \"$target\" is disabled; the tap does nothing")

    /** A touch at [x], [y] of the screen on the window on top there: pressed, then released. */
    private fun touch(activity: Activity, x: Int, y: Int): () -> Unit {
        fun at(root: View) = IntArray(2).also(root::getLocationOnScreen)
        val root = roots(activity).asReversed().firstOrNull { root ->
            val (left, top) = at(root)
            x >= left && y >= top && x < left + root.width && y < top + root.height
        } ?: throw IllegalArgumentException("no window of ${activity.javaClass.simpleName} at $x,$y")
        val (left, top) = at(root)
        return {
            val down = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, (x - left).toFloat(), (y - top).toFloat(), 0)
                event.source = InputDevice.SOURCE_TOUCHSCREEN
                root.dispatchTouchEvent(event)
                event.recycle()
                if (action == MotionEvent.ACTION_DOWN) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            }
        }
    }

    private fun menuTap(activity: Activity, target: String): (() -> Unit)? {
        val menu = runCatching { shadowOf(activity).optionsMenu }.getOrNull() ?: return null
        val item = (0 until menu.size()).map(menu::getItem).firstOrNull {
            it.title?.toString() == target || runCatching { activity.resources.getResourceEntryName(it.itemId) }.getOrNull() == target
        } ?: return null
        return { activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) }
    }

    // endregion

    // region Widgets

    /** A widget added to the home screen: its id and provider, and the configuration screens it opened. */
    class Widget(val id: Int, val provider: ComponentName, val configuration: List<Activity>?)

    /**
     * Adds the widget whose receiver the manifest names [receiver] (class or simple name), as the launcher does: its
     * provider information (from the receiver's meta-data) installed, a widget id bound to it, and its
     * configuration activity (if the information names one) launched for that id.
     */
    fun addWidget(receiver: String, settleMillis: Long = 20_000): Widget {
        val app = app()
        prepareDevice(app)
        val pm = app.packageManager
        val receivers = pm.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(PACKAGE), PackageManager.GET_META_DATA,
        )
        val info = receivers.map { it.activityInfo }.firstOrNull { it.name == receiver || it.name.substringAfterLast('.') == receiver }
            ?: throw IllegalArgumentException("no widget receiver named $receiver; the manifest's: ${receivers.joinToString { it.activityInfo.name }}")
        val provider = ComponentName(info.packageName, info.name)
        val providerInfo = AppWidgetProviderInfo().apply {
            this.provider = provider
            providerInfo = info
        }
        info.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)?.use { parser ->
            while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
            val attrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout, android.R.attr.configure)
            val sorted = attrs.sortedArray()
            val a = app.resources.obtainAttributes(Xml.asAttributeSet(parser), sorted)
            providerInfo.minWidth = a.getDimensionPixelSize(sorted.indexOf(android.R.attr.minWidth), 0)
            providerInfo.minHeight = a.getDimensionPixelSize(sorted.indexOf(android.R.attr.minHeight), 0)
            providerInfo.initialLayout = a.getResourceId(sorted.indexOf(android.R.attr.initialLayout), 0)
            a.getString(sorted.indexOf(android.R.attr.configure))?.let {
                providerInfo.configure = ComponentName(info.packageName, if (it.startsWith(".")) info.packageName + it else it)
            }
            a.recycle()
        }
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).addInstalledProvider(providerInfo)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        // Each update is drawn anew, as a launcher's host view draws it: Robolectric reapplies an update with the
        // same layout to a view that no host view holds, and the platform then drops a list's items
        // ("setRemoteAdapter can only be used for AppWidgets").
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        // A widget id is unique on the device, whichever widget it was given to.
        val id = (receivers.flatMap { manager.getAppWidgetIds(ComponentName(it.activityInfo.packageName, it.activityInfo.name)).toList() }
            .maxOrNull() ?: 0) + 1
        val density = app.resources.displayMetrics.density
        val options = Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, (providerInfo.minWidth / density).toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, (providerInfo.minHeight / density).toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, (providerInfo.minWidth / density).toInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, (providerInfo.minHeight / density).toInt())
        }
        check(manager.bindAppWidgetIdIfAllowed(id, provider, options)) { "the widget $provider could not be bound" }
        val configuration = providerInfo.configure?.let { configure ->
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            follow(listOf(intent to null), settleMillis).map { it.get() }.also { toBackground(settleMillis) }
        }
        return Widget(id, provider, configuration)
    }

    /**
     * Sends the widget's receiver APPWIDGET_UPDATE for its id, as the launcher's widget host does (to that receiver
     * alone: Robolectric would hand it to every receiver that takes the action), and returns the view that the
     * RemoteViews it gives draw, once they have stopped changing (null if it gave none).
     */
    fun updateWidget(widget: Widget, settleMillis: Long = 20_000): View? {
        val app = app()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget.provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget.id))
        val receiver = Class.forName(widget.provider.className).getDeclaredConstructor().newInstance() as BroadcastReceiver
        val pendingResult = ShadowBroadcastPendingResult::class.java.getDeclaredMethod(
            "create", Int::class.javaPrimitiveType, String::class.java, Bundle::class.java, Boolean::class.javaPrimitiveType,
        ).apply { isAccessible = true }.invoke(null, 0, null, null, false) as BroadcastReceiver.PendingResult
        receiver.setPendingResult(pendingResult)
        receiver.onReceive(app, intent)
        val manager = AppWidgetManager.getInstance(app)
        val end = System.currentTimeMillis() + settleMillis
        var drawn = ""
        var stableRounds = 0
        while (System.currentTimeMillis() < end && stableRounds < 4) {
            settle(500)
            val now = shadowOf(manager).getViewFor(widget.id)?.let { buildString { dump(it, 0) } }.orEmpty()
            stableRounds = if (now.isNotEmpty() && now == drawn) stableRounds + 1 else 0
            drawn = now
        }
        return shadowOf(manager).getViewFor(widget.id)
    }

    // endregion

    // region Push

    /**
     * Delivers a push message with [data] to the manifest's messaging service (the one that takes
     * com.google.firebase.MESSAGING_EVENT), as the device's push service does, and lets it post its notification.
     */
    fun push(data: Map<String, String>, settleMillis: Long = 20_000) {
        val app = app()
        prepareDevice(app)
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(PACKAGE)
        val services = app.packageManager.queryIntentServices(intent, 0)
        require(services.isNotEmpty()) { "the manifest has no messaging service" }
        services.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.serviceInfo.name) as Class<out FirebaseMessagingService>
            val service = Robolectric.buildService(type, Intent(intent).setClassName(PACKAGE, info.serviceInfo.name)).create().get()
            service.onMessageReceived(RemoteMessage(data))
        }
        settle(settleMillis)
    }

    /** The texts of the notifications posted, one a paragraph: channel, title, text and the other texts. */
    fun notifications(): String = buildString {
        val manager = app().getSystemService(NotificationManager::class.java)
        shadowOf(manager).allNotifications.forEach { notification ->
            appendLine("notification channel=${notification.channelId}")
            notification.extras.keySet().sorted().forEach { key ->
                val value = notification.extras.get(key)
                if (value is CharSequence || value is String) appendLine("  $key: $value")
            }
        }
    }

    // endregion

    // region Recording

    /** Writes what [activity]'s windows show to [png].png and its view tree to [views].txt in [out]. */
    fun record(activity: Activity, out: File, png: String, views: String = png) {
        out.mkdirs()
        val roots = roots(activity)
        val metrics = activity.resources.displayMetrics
        roots.forEach { root ->
            if (root.width == 0 || root.height == 0) {
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
                )
                root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val location = IntArray(2).also(root::getLocationOnScreen)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(out, "$png.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$views.txt").writeText(viewTree(activity))
    }

    /** Writes [view] (a widget's, say) drawn to [name].png and its view tree to [name].txt in [out]. */
    fun recordView(view: View?, out: File, name: String, title: String) {
        out.mkdirs()
        if (view == null) {
            File(out, "$name.txt").writeText("$title\n  (nothing drawn)\n")
            return
        }
        if (view.width == 0 || view.height == 0) {
            val metrics = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(buildString { appendLine(title); dump(view, 1) })
    }

    /** The activity's windows, bottom first: its own, then the dialogs and pop-ups shown over it. */
    private fun roots(activity: Activity): List<View> {
        val decor = activity.window.decorView
        return listOf(decor) + windows().filter { it !== decor && it.isShown && activityOf(it.context) === activity }
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    /** [view] and every view under it, depth first. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The title of the page that the shown section has selected. */
    fun selectedPage(activity: Activity): CharSequence? = views(activity.window.decorView)
        .filterIsInstance<TabLayout>().single { it.id == R.id.contentTabLayout && it.isShown }
        .let { it.getTabAt(it.selectedTabPosition)?.text }

    /**
     * The activity's view tree, one view a line: class, id, visibility, bounds, text, a web view's URL; Compose
     * content by its semantics; then each dialog or pop-up window over it.
     */
    fun viewTree(activity: Activity): String = buildString {
        appendLine(activity.javaClass.name)
        roots(activity).forEachIndexed { i, root ->
            if (i > 0) appendLine("  (window over it)")
            dump(root, 1)
        }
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
        if (view is WebView) {
            // Robolectric's web view draws nothing: the URL (or the data) it was given stands for the page.
            val web = shadowOf(view)
            web.lastLoadedUrl?.let { append(" url=\"").append(it).append('"') }
            web.lastLoadDataWithBaseURL?.let { append(" data baseUrl=\"").append(it.baseUrl).append('"') }
            web.lastLoadData?.let { append(" data=\"").append(it.data.take(80)).append('"') }
        }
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

    // endregion
}
