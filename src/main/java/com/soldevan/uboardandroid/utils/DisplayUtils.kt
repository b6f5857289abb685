/*
 * Converts dp and sp to pixels and reads screen sizes from the default display of MyApp.app,
 * sorting the physical diagonal into fixed width levels for tablets and phones. Both level methods
 * call getScreenDiagonalInches. That method catches its own exceptions and returns 0.0, so a
 * failed measurement lands in the smallest level and does not reach their catch fallbacks.
 */
package com.soldevan.uboardandroid.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import com.soldevan.uboardandroid.MyApp
import java.math.BigDecimal
import kotlin.math.pow
import kotlin.math.sqrt

object DisplayUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, which is 5 px.
        return (dp * scale + 0.5f).toInt()
    }

    fun dpToPxByTypedValue(context: Context, dp: Float): Int {
        // The float from applyDimension is truncated, so the same 3 dp at density 1.5 gives 4 px
        // here, one less than dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Get the estimated level of width of the tablet from the screen diagonal.
     * @return 640 below 6 inches, 720 below 7 inches, 820 below 8 inches, otherwise 960
     */
    fun getTabletWidthLevel() : Int {
        try {
            val level: Int
            var wInches = 0.0
            try {
                wInches = getScreenDiagonalInches()
            } catch (e1: Exception) {
                e1.printStackTrace()
                return 960
            }

            // Each range includes its lower bound and excludes its upper bound: a 6.5-inch
            // diagonal gives 720, and exactly 8.0 gives 960.
            level = if (wInches < 6) {
                640
            } else if (wInches >= 6 && wInches < 7) {
                720
            } else if (wInches >= 7 && wInches < 8) {
                820
            } else {
                960
            }

            return level
        } catch (e: Throwable) {}
        return 960
    }

    fun getPhoneWidthLevel() : Int {
        try {
            val level: Int
            var wInches = 0.0
            try {
                wInches = getScreenDiagonalInches()

            } catch (e1: Exception) {
                e1.printStackTrace()
                return 580
            }

            // Phones get 360 for anything under 7 inches, so a 6.9-inch diagonal gives 360 and a
            // 7.5-inch one gives 482.
            level = if (wInches < 7) {
                360
            } else if (wInches >= 7 && wInches < 8) {
                482
            } else {
                580
            }

            return level
        } catch (e: Throwable) {}
        return 580
    }

    fun getScreenDiagonalInches() : Double {
        try {

            // Compute screen size
            val windowManager: WindowManager = MyApp.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            // From API 17 on, the real metrics include the area used by system bars; older
            // versions fall back to getMetrics.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(outMetrics)
            } else {
                display.getMetrics(outMetrics)
            }

            val screenWidth: Int = outMetrics.widthPixels
            val screenHeight: Int = outMetrics.heightPixels
            // Each side is turned into inches with the density of its own axis before Pythagoras
            // is applied. For example, 1080x1920 px at 420 dpi gives about 2.571 and 4.571 inches,
            // a 5.245-inch diagonal.
            val screenWidthInches = screenWidth.toDouble() / outMetrics.xdpi.toDouble()
            val screenHeightInches = screenHeight.toDouble() / outMetrics.ydpi.toDouble()
            val screenInches: Double = sqrt(screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0))

            val bd = BigDecimal(screenInches)
            // Rounding mode 0 is ROUND_UP, so the diagonal is rounded away from zero to one
            // decimal: 5.245 becomes 5.3, and 6.01 becomes 6.1.
            val bigDecimal: BigDecimal = bd.setScale(1, 0)
            return bigDecimal.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }


    fun getScreenHeight(): Int {
        val windowManager: WindowManager = MyApp.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // getMetrics is used on every API level here, so this height can differ from the
        // real-metrics size that getScreenDiagonalInches measures; getScreenWidth reads its width
        // the same way.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        val windowManager: WindowManager = MyApp.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Width in pixels taken from the system resources' display metrics.
     */
    fun getSystemScreenWidth(): Int {
        // This needs no context or window manager, because it reads the system resources rather
        // than MyApp.app.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    fun spToPx(context: Context, sp: Float): Int {
        // Scaling with COMPLEX_UNIT_SP also applies the user's font scale, and the result is
        // truncated toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }
}
