package ca.talveno.mobile.android.start

import android.content.Context
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Process
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The device's media session service, for the part that Robolectric's leaves out: on a device a media controller's
 * transport controls (play, pause, stop, play from a media id …) go to the system, which calls the session's
 * callback with the caller's package, pid and uid. Robolectric's session service answers every call with nothing,
 * so a play never reaches the session. Here each session created through the context's MediaSessionManager gets a
 * controller binder that hands each transport call `x(package, args…)` to the session's callback as
 * `onX(package, pid, uid, args…)`; every other call goes to Robolectric's service as before.
 */
object MediaSessionRouting {

    /** Routes the sessions that [context]'s MediaSessionManager creates from now on. */
    fun install(context: Context) {
        // Without the service there is nothing to route.
        val manager = context.getSystemService(MediaSessionManager::class.java) ?: return
        // mService is the manager's private binder to the session service; replacing it redirects
        // this manager object's calls only.
        val field = MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
        val service = field.get(manager) as ISessionManager
        // Already wrapped: a second install keeps the one proxy instead of stacking another.
        if (Proxy.isProxyClass(service.javaClass) && Proxy.getInvocationHandler(service) is ManagerHandler) return
        field.set(manager, proxy<ISessionManager>(ManagerHandler(service)))
    }

    private inline fun <reified T> proxy(handler: java.lang.reflect.InvocationHandler): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), handler) as T

    /**
     * Method.invoke wraps whatever the target throws; rethrowing the cause lets callers see the
     * original exception.
     */
    private fun call(target: Any, method: Method, args: Array<out Any?>?): Any? = try {
        method.invoke(target, *(args ?: emptyArray()))
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

    private class ManagerHandler(private val service: ISessionManager) : java.lang.reflect.InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            // Only createSession is rerouted; every other call passes through unchanged.
            if (method.name != "createSession") return call(service, method, args)
            val session = call(service, method, args) as ISession
            // The session's callback is taken as createSession's second argument.
            val callback = args!![1] as ISessionCallback
            val controller = proxy<ISessionController>(ControllerHandler(session.controller, callback))
            return proxy<ISession>(SessionHandler(session, controller))
        }
    }

    private class SessionHandler(private val session: ISession, private val controller: ISessionController) :
        java.lang.reflect.InvocationHandler {
        /**
         * Only getController is replaced, so the session hands out the routing controller.
         */
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
            if (method.name == "getController") controller else call(session, method, args)
    }

    private class ControllerHandler(private val controller: ISessionController?, private val callback: ISessionCallback) :
        java.lang.reflect.InvocationHandler {
        /**
         * One binder per controller, so asBinder gives the same object on every call.
         */
        private val binder = Binder()

        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            if (method.name == "asBinder") return binder
            // E.g. "play" → "onPlay". The callback also takes pid and uid, hence two more
            // parameters than the controller call.
            val name = "on" + method.name.replaceFirstChar { it.uppercaseChar() }
            val count = (args?.size ?: 0) + 2
            val onCallback = ISessionCallback::class.java.methods.firstOrNull { it.name == name && it.parameterCount == count }
            // Transport calls lead with the caller's package; a call without a String first
            // argument is not routed.
            if (onCallback != null && args != null && args.isNotEmpty() && args[0] is String) {
                // This process's pid and uid are passed as the caller's, right after the package.
                return call(callback, onCallback, arrayOf(args[0], Process.myPid(), Process.myUid(), *args.copyOfRange(1, args.size)))
            }
            // A proxy returning null for a primitive return type throws, so without a controller a
            // zero or false is returned.
            return controller?.let { call(it, method, args) } ?: defaultFor(method.returnType)
        }

        private fun defaultFor(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            else -> null
        }
    }
}
