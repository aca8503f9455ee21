// Stands in for Anko commons (org.jetbrains.anko): background tasks, intents, dimensions, system services, view helpers.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.Button
import org.jetbrains.anko.custom.ankoView
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> { context.task() }
}

/** Runs f on the main thread unless the receiver of doAsync is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent = Intent(this, T::class.java).putPairs(params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) = startActivity(intentFor<T>(*params))

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(intentFor<T>(*params), requestCode)

@PublishedApi
internal fun Intent.putPairs(params: Array<out Pair<String, Any?>>): Intent = apply {
    params.forEach { (key, value) ->
        when (value) {
            null -> putExtra(key, null as Serializable?)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Extra $key of type ${value.javaClass.name} is not supported")
        }
    }
}

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
fun View.dimen(resource: Int): Int = context.dimen(resource)

/** An attribute the theme does not define gives a TypedValue with resourceId 0. */
fun Context.attr(value: Int): TypedValue = TypedValue().also { theme.resolveAttribute(value, it, true) }

val Context.connectivityManager get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
val Context.wifiManager get() = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
val Context.locationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager
val Context.windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
}

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource can only be set")
    set(value) = setBackgroundResource(value)

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { l(it) }

inline fun ViewManager.themedButton(theme: Int, init: Button.() -> Unit): Button = ankoView({ Button(it) }, theme, init)
