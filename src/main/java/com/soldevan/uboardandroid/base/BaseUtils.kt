/*
 * Top-level helpers shared across screens: Rx threading and lifecycle-bound disposal, density
 * conversions, activity navigation and result handling, screen metrics, geometry, byte packing, an
 * hour-based greeting and a degree-to-code mapping. None of the functions keeps state; the ones
 * reading screen metrics or debug flags go through the application instance or a given Context.
 * The last three are extension forms that forward to static functions.
 */
package com.soldevan.uboardandroid.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Subscription work runs on the io scheduler, emissions are held back by delay milliseconds, and
 * downstream receives them on the main thread; the default 0 adds no wait.
 */
fun <T> delayObservable(observable: Observable<T>, delay: Long = 0): Observable<T> {
    return observable
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .delay(delay, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * The subscription is disposed automatically when the owner reaches ON_DESTROY.
 */
fun <T> bindLifecycle(observable: Observable<T>, owner: LifecycleOwner) : ObservableSubscribeProxy<T> {
    return observable.`as`(com.uber.autodispose.AutoDispose.autoDisposable<T>(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
}

/**
 * Adding 0.5 before truncation rounds to the nearest value: 10 at scaledDensity 2.75 gives 27.5 +
 * 0.5 = 28.
 */
fun dpToSp(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.scaledDensity
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Same rounding as dpToSp, but density ignores the user's font-scale setting.
 */
fun dpToPx(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * setResult must come before finish for the result to reach the caller; with null data only the
 * code is sent.
 */
fun finishWithResult(activity: Activity, resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
    if (data != null) {
        activity.setResult(resultCode, data)
    } else {
        activity.setResult(resultCode)
    }
    activity.finish()
}

// 获取 友好的 欢迎问候语
fun getGreeting(): String {
    // Uses the default time zone; hours 0–12 map to morning, 13–18 to afternoon and 19 onward to
    // evening, so hour 14 gives afternoon.
    val formatOfClock = SimpleDateFormat("HH")
    val nowDate = formatOfClock.format(Date())
    val clock = nowDate.toInt()

    return when {
        0 <= clock && 12 >= clock ->
            ResourceUtils.getString(R.string.goodmorning)
        13 <= clock && 18 >= clock ->
            ResourceUtils.getString(R.string.goodafternoon)
        19 <= clock && 24 >= clock ->
            ResourceUtils.getString(R.string.goodevening)
        else ->
            ResourceUtils.getString(R.string.goodmorning)
    }
}

fun <T> isNotEmptyList(list: List<T>?): Boolean {
    return list != null && list.isNotEmpty()
}

/**
 * Any exception while reading the application flags yields false.
 */
fun isDebuggable() =
    try {
        0 != (MyApp.app.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE)
    } catch (ex: Exception) {
        false
    }

fun distance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
): Double {
    // Computed in double to limit rounding; (0,0) to (3,4) gives 5.0.
    return sqrt((x1.toDouble() - x2).pow(2.0) + (y1.toDouble() - y2).pow(2.0))
}

fun distanceBetweenPoints(p1: Point, p2: Point): Double {
    return distance(
        x1 = p1.x.toFloat(),
        y1= p1.y.toFloat(),
        x2=p2.x.toFloat(),
        y2=p2.y.toFloat()
    )
}

/**
 * Big-endian, most significant byte first: 258 becomes [0, 0, 1, 2].
 */
fun intToBytes(number: Int): ByteArray {
    val intBuf = ByteBuffer.allocate(4)
    intBuf.order(ByteOrder.BIG_ENDIAN)
    intBuf.putInt(number)
    return intBuf.array()
}

//获取手机屏幕的高度
fun getScreenHeight(context: Context): Int {
    val screenHeight: Int
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    screenHeight = outMetrics.heightPixels

    return screenHeight
}

//获取手机屏幕的宽度
fun getScreenWidth(context: Context): Int {
    val screenWidth: Int
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    screenWidth = outMetrics.widthPixels

    return screenWidth
}

//获取手机屏幕的宽度或者高度(单位px)
fun getScreenSize(bHeight: Boolean): Int {
    val screenSize: Int
    val wm =  MyApp.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    screenSize = if (bHeight) {
        outMetrics.heightPixels
    } else {
        outMetrics.widthPixels
    }
    return screenSize
}

/**
 * Later checks would overwrite earlier ones, but the ranges do not overlap; values outside 0–360
 * keep the default 1. Examples: 30 or 330 gives 1, 90 gives 8, 180 gives 9, 270 gives 0.
 */
fun getOrientation(degrees:Int): Int {
    var iAngle = 1
    if (0 <= degrees && 45 >= degrees) {
        iAngle = 1
    }

    if (315 < degrees && 360 >= degrees) {
        iAngle = 1
    }

    if (46 <= degrees && 135 >= degrees) {
        iAngle = 8
    }

    if (136 <= degrees && 225 >= degrees) {
        iAngle = 9
    }

    if (226 <= degrees && 315 >= degrees) {
        iAngle = 0
    }

    return iAngle
}

/**
 * 启动页面
 */
fun navigateTo(activity: Activity, to: Class<*>, b: Bundle? = null) {
    val intent = Intent(activity, to)
    // Extras are copied into the Intent only when a bundle is given; the navigation helpers below
    // follow the same pattern.
    if (b != null)
        intent.putExtras(b)
    activity.startActivity(intent)
}

fun navigateContextTo(context: Context, to: Class<*>, b: Bundle?) {
    val intent = Intent(context, to)
    if (b != null)
        intent.putExtras(b)
    context.startActivity(intent)
}

fun navigateForResult(activity: Activity, requestCode: Int, to: Class<*>, b: Bundle?) {
    val intent = Intent(activity, to)
    if (b != null)
        intent.putExtras(b)
    // The result comes back to this activity's onActivityResult with requestCode.
    activity.startActivityForResult(intent, requestCode)
}

fun navigateFragmentForResult(fragment: androidx.fragment.app.Fragment, requestCode: Int, to: Class<*>, b: Bundle? = null) {
    val intent = Intent(fragment.context, to)
    if (b != null)
        intent.putExtras(b)
    // Starting through the fragment routes the result to the fragment's own onActivityResult, not
    // only to the host activity's.
    fragment.startActivityForResult(intent, requestCode)
}

fun navigateFragmentTo(fragment: androidx.fragment.app.Fragment, to: Class<*>, b: Bundle? = null) {
    val intent = Intent(fragment.context, to)
    if (b != null)
        intent.putExtras(b)
    fragment.startActivity(intent)
}

/**
 * The callers' extension form of delayObservable.
 */
@JvmName("delayObservableOf")
fun <T> Observable<T>.delayObservable(delay: Long = 0): Observable<T> = delayObservable(this, delay)

/**
 * The callers' extension forms of navigateTo and loadCircleResourceImage.
 */
@JvmName("navigateFrom")
fun Activity.navigateTo(to: Class<*>, b: Bundle? = null) = navigateTo(this, to, b)

/**
 * Forwards to the static loadCircleResourceImage in ImageBindingAdaptersKt with this view as the
 * target.
 */
fun android.widget.ImageView.loadCircleResourceImage(url: Int) = ImageBindingAdaptersKt.loadCircleResourceImage(this, url)

