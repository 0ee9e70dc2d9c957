/*
 * Groups the app's shared helpers into one stateless object: dp, sp and px conversion, screen
 * metrics, a reflective TabLayout resize, MD5 hashing and parameter signing, default shared
 * preferences, time formatting from second timestamps, bitmap saving and encoding, gamma-aware
 * colour blending, and in-place normalisation of goods beans. The goods routines each fill
 * final_price and the commission rate before calling calculateCommission, which also reads
 * EarnDataHolder and the stored "user_level" preference. sign and parseParams must agree on key
 * order and suffix, because parseParams checks an incoming signature by rebuilding it with sign.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.tabs.TabLayout
import com.dradarix.chaoquan.data.bean.TaobaoGoodBean
import com.dradarix.chaoquan.manage.MyApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap

object AppUtils {

    /**
     * Charset name used only by decodeUrl.
     */
    private var encoding = "UTF-8"

    // 获取当前时间的小时
    val currentHour: String
        get() {
            // Builds a new formatter on every read, so each access reflects the current clock,
            // giving year.month.day.hour in the device's default locale and time zone.
            val date = Date()
            val time: SimpleDateFormat // 设置时间
            time = SimpleDateFormat("yyyy.MM.dd.HH", Locale.getDefault())
            return time.format(date)
        }

    /**
     * Returns an empty string when both the telephony ID and the Android ID are null, so callers
     * never receive null.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        val telephonyManager = MyApplication.getAppContext().getSystemService(
                Context.TELEPHONY_SERVICE) as TelephonyManager
        // A phone without an IMEI (Android 10 and later) falls back to its Android ID.
        return telephonyManager.deviceId ?: Settings.Secure.getString(
                MyApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, so 28px.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Inverse of dp2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, truncated
     * to 10dp.
     */
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Uses scaledDensity rather than density, so the result also follows the user's font-size
     * setting.
     */
    fun sp2px(context: Context, sp: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }

    /**
     * Needs an Activity somewhere in the context's wrapper chain, since the window manager is
     * taken from it; an application context makes getActivity throw IllegalStateException.
     */
    fun getScreenMetrics(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        val windowManager = getActivity(context).windowManager
        windowManager.defaultDisplay.getMetrics(dm)
        return dm
    }

    /**
     * Walks down through baseContext until it meets an Activity; the loop ends once a context is
     * no longer a ContextWrapper, and it then throws.
     */
    private fun getActivity(context: Context): Activity {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        throw IllegalStateException("The Context is not an Activity.")
    }

    /**
     * Reads TabLayout's private indicator strip and each tab's private textView by reflection,
     * then sizes every tab to its text width with the given side margins. If a field is missing,
     * the NoSuchFieldException is caught and tabs processed before it keep their changes. It only
     * affects tabs that already exist, so call it after the tabs are added.
     */
    fun setTabMargins(context: Context, tabs: TabLayout, leftDip: Int, rightDip: Int) {
        try {
            //拿到tabLayout的slidingTabIndicator属性
            val slidingTabIndicatorField = tabs.javaClass.getDeclaredField("slidingTabIndicator")
            slidingTabIndicatorField.isAccessible = true
            val slidingTabIndicator = slidingTabIndicatorField.get(tabs) as LinearLayout

            // Multiplies density by the dip value and truncates, with no 0.5 rounding as in dp2px;
            // screen metrics are read once for each side.
            val left = (getScreenMetrics(context).density * leftDip).toInt()
            val right = (getScreenMetrics(context).density * rightDip).toInt()

            for (i in 0 until slidingTabIndicator.childCount) {
                val tabView = slidingTabIndicator.getChildAt(i)

                //拿到tabView的textView属性
                val textViewField = tabView.javaClass.getDeclaredField("textView")
                textViewField.isAccessible = true

                val mTextView = textViewField.get(tabView) as TextView

                var width = mTextView.width
                // Before layout the width is still 0, so measure(0, 0) (unspecified size) supplies
                // the text's natural width instead.
                if (width == 0) {
                    mTextView.measure(0, 0)
                    width = mTextView.measuredWidth
                }

                //同样，拿到margin属性
                tabView.setPadding(0, 0, 0, 0)

                val params = tabView.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.leftMargin = left
                params.rightMargin = right
                tabView.layoutParams = params

                tabView.invalidate(

                )
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

    }

    /**
     * True whenever any network is active, whether or not it actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        return info != null
    }

    /**
     * Hashes the UTF-8 bytes of the input and returns 32 lowercase hex characters, or an empty
     * string if MD5 is unavailable.
     */
    fun md5(password: String): String {
        try {
            // 得到一个信息摘要器
            val digest = MessageDigest.getInstance("MD5")
            val result = digest.digest(password.toByteArray())
            val buffer = StringBuffer()
            // 把没一个byte 做一个与运算 0xff;
            for (b in result) {
                // 与运算
                val number = b.toInt() and 0xff
                val str = Integer.toHexString(number)
                // Integer.toHexString drops the leading zero, so a byte of 0x0a would give "a";
                // the padding makes it "0a" and keeps every byte at two characters.
                if (str.length == 1) {
                    buffer.append("0")
                }
                buffer.append(str)
            }
            // 标准的md5加密后的结果
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * The TreeMap sorts keys naturally and descendingMap reverses them, so {a=1, b=2} becomes
     * "b=2&a=1&" plus the fixed suffix before hashing. An empty map hashes the suffix alone.
     */
    fun sign(paramsMap: Map<String, String>): String {
        val sortedMap = TreeMap(paramsMap)

        var params = StringBuffer()

        val mapReverList = sortedMap.descendingMap()

        val bufferList = ArrayList<StringBuffer>(mapReverList.size)


        for ((key, value) in mapReverList) {
            params.append(key).append("=").append(value).append("&")
            bufferList.add(params)
        }

        params!!.append("SIGN_SALT_PLACEHOLDER")

        return md5(params.toString())
    }


    /**
     * Returns the default when the key is absent.
     */
    fun getPreference(key: String, defaultValue: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext())
        return preferences.getString(key, defaultValue)!!
    }

    /**
     * apply() writes to disk asynchronously, but a following getPreference sees the new value at
     * once.
     */
    fun setPreference(key: String, value: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext())
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Null input and an unsupported charset both give an empty string; otherwise percent escapes
     * are decoded as UTF-8 and '+' becomes a space.
     */
    fun decodeUrl(s: String?): String {
        if (s == null) {
            return ""
        }
        var decoded: String = ""
        try {
            decoded = URLDecoder.decode(s, encoding)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return ""
        }

        return decoded
    }

    /**
     * A sampleSize of 2 decodes half the width and height, a quarter of the pixels; System.gc() is
     * only a request to run garbage collection before decoding.
     */
    fun createBitmapOptions(sampleSize: Int): BitmapFactory.Options {
        System.gc()
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inSampleSize = sampleSize
        return options
    }

    /**
     * mutate() gives this drawable its own state, so the tint does not spread to other drawables
     * loaded from the same resource.
     */
    fun tintDrawable(context: Context, drawableId: Int, color: Int): Drawable {
        val uncheckedDrawable = ContextCompat.getDrawable(context, drawableId)!!
        val uncheckedDrawableWrapper = DrawableCompat.wrap(uncheckedDrawable.mutate())
        DrawableCompat.setTintList(uncheckedDrawableWrapper, ColorStateList.valueOf(color))
        return uncheckedDrawableWrapper
    }

    /**
     * Uses the given view's window token, so the view must be attached to the window that
     * currently shows the keyboard.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //解析参数并校验签名，签名不一致时返回null
    fun parseParams(param: String): MutableMap<String, String>? {
        // Assumes a string such as {"id":"5","sign":"ab12"}: outer braces are stripped, entries
        // are split on commas, and each key and value is taken from between its quotes.
        var param = param
        param = param.substring(1, param.length - 1)
        val str = param.split(",").toTypedArray()
        val params = HashMap<String, String>()
        var resultSign = ""
        for (s in str) {
            var entry = s
            // For the entry "id":"5" the key runs from index 1 to one before the colon (id), and
            // the value starts two past the colon and stops before the final quote (5).
            var key = entry.substring(1, entry.indexOf(":") - 1)
            if (key == "sign")
                resultSign = entry.substring(entry.indexOf(":") + 2, entry.length - 1)
            else {
                key = entry.substring(1, entry.indexOf(":") - 1)
                entry = entry.substring(entry.indexOf(":") + 2, entry.length - 1)
                params[key] = entry
            }
        }

        // Only the non-sign entries go into the recomputed signature, matching how sign builds it
        // on the sending side.
        val calculatedSign = AppUtils.sign(params!!)
        return if (calculatedSign != resultSign) {
            null
        } else params
    }

    //时间转换
    fun formatTimeMinute(stampTime: String): String {
        //设置你所需要的时间格式
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")

        //将时间戳转化成对应的时间格式字符串
        val date = java.lang.Long.valueOf(stampTime) * 1000//秒为单位
        // The input is in seconds and is multiplied by 1000 for Date, so "60" formats as one
        // minute past the epoch in the default time zone; non-numeric input throws
        // NumberFormatException.
        return sdf.format(Date(date!!))
    }

    //时间转换
    fun formatDate(stampTime: String): String {
        //设置你所需要的时间格式
        val sdf = SimpleDateFormat("yyyy.MM.dd")

        //将时间戳转化成对应的时间格式字符串
        val date = java.lang.Long.valueOf(stampTime) * 1000//秒为单位
        // Same seconds-to-milliseconds conversion as formatTimeMinute, keeping only year, month
        // and day.
        return sdf.format(Date(date!!))
    }

    /**
     * Same seconds input, formatted as month-day and hour:minute without the year.
     */
    fun formatShortTime(stampTime: String): String {
        //设置你所需要的时间格式
        val sdf = SimpleDateFormat("MM-dd HH:mm")

        //将时间戳转化成对应的时间格式字符串
        val date = java.lang.Long.valueOf(stampTime) * 1000//秒为单位
        return sdf.format(Date(date!!))
    }

    //时间字符串后加上时间戳
    fun appendTimestamp(timestamp: String?): String {
        // Null input gives the current milliseconds alone; otherwise they are appended without a
        // separator, so "x" becomes "x" followed by the millisecond count.
        return if (timestamp == null) System.currentTimeMillis().toString() else timestamp + System.currentTimeMillis()
    }

    /**
     * Writes a JPEG at quality 50 into a fixed folder under the external storage root, creating
     * the folder and file if needed and overwriting any existing content. IO errors reach the
     * caller.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String, isRecycled: Boolean): File {
        val sdPath = Environment.getExternalStorageDirectory()
        val path = sdPath.absolutePath + "/chaoquan"
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val f = File(dirFile, fileName)
        if (!f.exists()) {
            f.createNewFile()
        }
        FileOutputStream(f).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
            out.flush()
        }

        // Recycles only when asked and not already recycled, so the caller must not draw the
        // bitmap again after passing true.
        if (!bitmap.isRecycled && isRecycled) {
            bitmap.recycle()//记得释放资源，否则会内存溢出
            System.gc()
        }

        return f
    }

    /**
     * Crops the top-left square whose side is the shorter dimension and encodes it as JPEG at
     * quality 100; a 300x500 bitmap gives a 300x300 square. RGB_565 has no alpha channel, so
     * transparent areas come out opaque.
     */
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        var w: Int
        var h: Int
        if (bmp.height > bmp.width) {
            w = bmp.width
            h = bmp.width
        } else {
            w = bmp.height
            h = bmp.height
        }
        val output = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(output)

        while (true) {
            val src = Rect(0, 0, w, h)
            val dst = Rect(0, 0, w, h)
            canvas.drawBitmap(bmp, src, dst, null)

            // The source is recycled only after it has been drawn into output, and output is
            // recycled once compressed, so only the byte array survives.
            if (needRecycle) {
                bmp.recycle()
            }

            val baos = ByteArrayOutputStream()
            output.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            output.recycle()
            val bytes = baos.toByteArray()
            try {
                baos.close()
                return bytes
            } catch (e: Exception) {
                w = bmp.height
                h = bmp.height
            }
        }
    }

    fun blendColors(ratio: Float, color1: Int?, color2: Int?): Int {
        // 提取ARGB值  
        val startColor = color1 as Int
        // Each channel is shifted into the low byte, masked and scaled to 0..1.
        val a1 = (startColor shr 24 and 0xff) / 255f
        val r1 = (startColor shr 16 and 0xff) / 255f
        val g1 = (startColor shr 8 and 0xff) / 255f
        val b1 = (startColor and 0xff) / 255f
        val endColor = color2 as Int
        val a2 = (endColor shr 24 and 0xff) / 255f
        val r2 = (endColor shr 16 and 0xff) / 255f
        val g2 = (endColor shr 8 and 0xff) / 255f
        val b2 = (endColor and 0xff) / 255f
        // 线性插值  
        // 对RGB值，先升至2.2次方（近似解码），然后插值，再降至1/2.2次方（近似编码）  
        val r1Linear = Math.pow(r1.toDouble(), 2.2).toFloat()
        val g1Linear = Math.pow(g1.toDouble(), 2.2).toFloat()
        val b1Linear = Math.pow(b1.toDouble(), 2.2).toFloat()
        val r2Linear = Math.pow(r2.toDouble(), 2.2).toFloat()
        val g2Linear = Math.pow(g2.toDouble(), 2.2).toFloat()
        val b2Linear = Math.pow(b2.toDouble(), 2.2).toFloat()
        // Ratio 0 returns color1 and ratio 1 returns color2. Alpha is mixed linearly while RGB is
        // mixed after the 2.2 power, so black and white at 0.5 give 0.5^(1/2.2) = 0.73, or 186 per
        // channel instead of 128. A null colour makes the cast throw.
        val a = a1 + (a2 - a1) * ratio
        val r = Math.pow((r1Linear + (r2Linear - r1Linear) * ratio).toDouble(), 1.0 / 2.2).toFloat()
        val g = Math.pow((g1Linear + (g2Linear - g1Linear) * ratio).toDouble(), 1.0 / 2.2).toFloat()
        val b = Math.pow((b1Linear + (b2Linear - b1Linear) * ratio).toDouble(), 1.0 / 2.2).toFloat()
        // 合并  
        return Math.round(a * 255) shl 24 or (Math
                .round(r * 255) shl 16) or (Math.round(g * 255) shl 8) or Math.round(b * 255)
    }


    /**
     * statusBarColor only works on API 21 and later, and only when the window draws system bar
     * backgrounds, which is why the flag is added first.
     */
    fun setStatusBarColor(activity: Activity, statusColorId: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = activity.resources.getColor(statusColorId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //判断用户是否登录
    fun checkLogin(): Boolean {
        // An empty stored token counts as logged out and also shows a "user not logged in" toast,
        // so it is not a silent check.
        val token = getPreference("token", "")
        if (token == "") {
            ToastHelper.getInstance().showToast("用户未登录")
            return false
        }
        return true
    }

    //获取版本号
    fun getVersionName(): String {
        val context = MyApplication.getAppContext()
        // The !! operators throw NullPointerException if the lookup failed or versionName is null.
        val packageInfo = getPackageInfo(context)
        return packageInfo!!.versionName!!
    }

    /**
     * Returns null, after printing the stack trace, if the package manager lookup fails.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null

        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)

            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * Handles one response shape: protocol-relative links get "https:" and the picture "http:".
     * The coupon text is rebuilt as "满X元减Y元" (spend X, Y off), and the final price is
     * zk_final_price minus the coupon, rounded half up to two places with no clamping at zero. For
     * example, 19.90 and 5 give 14.90.
     */
    fun formatGoods(list: List<TaobaoGoodBean>) {
        list.forEach { good ->
            good.has_coupon = !(good.coupon_amount == "")
            good.coupon_share_url_new = "https:" + good.coupon_click_url

            good.url = "https:" + good.click_url

            good.num_iid = good.item_id

            good.pict_url = "http:" + good.pict_url

            // A good without a coupon has an empty amount; its coupon price reads as zero.
            good.coupon_price = good.coupon_amount.ifEmpty { "0" }

            good.coupon_info = "满" + good.coupon_start_fee + "元减" + good.coupon_amount + "元"

            good.original_price = good.zk_final_price

            val finalPrice = BigDecimal(good.zk_final_price).subtract(BigDecimal(good.coupon_price))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString()

            good.final_price = finalPrice

            if (good.small_images != null && good.small_images.toString() != "" && good.small_images.toString() != "[]") {
                // Drops the first ten and last two characters of small_images' string form, then
                // splits the remainder on commas and prefixes each path with "https:".
                val smallImages: String = good.small_images.toString().substring(10, good.small_images.toString().length - 2)

                if (!smallImages.contains(",")) {
                    good.images.add("https:" + smallImages)
                } else {
                    smallImages.split(",").forEach { image -> good.images.add("https:" + image) }
                }

            }

            // Runs last because it reads the final_price set above; false selects the divisor
            // 10,000.
            calculateCommission(good, false)
        }
    }

    fun parseGoodsList(goods: List<TaobaoGoodBean>) {
        goods.forEach { good ->
            good.commission_rate = good.tk_rate

            good.coupon_share_url = good.coupon_click_url

            good.url = good.click_url

            if (good.coupon_info != "") {
                good.has_coupon = true
                // Takes the text between "减" and the next "元", so "满20元减5元" yields "5".
                val couponPrice = good.coupon_info.substring(good.coupon_info.indexOf("减") + 1).substring(0, good.coupon_info.substring(good.coupon_info
                        .indexOf("减") + 1).indexOf("元"))
                good.coupon_price = couponPrice
                val finalPrice = BigDecimal(good.zk_final_price).subtract(BigDecimal(good.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                val resultPrice: String
                // A coupon larger than the price is clamped to "0".
                if (finalPrice > BigDecimal.ZERO) {
                    resultPrice = finalPrice.toString()
                } else {
                    resultPrice = "0"
                }
                good.final_price = resultPrice
                good.original_price = good.zk_final_price
            } else {
                good.final_price = good.zk_final_price
                // Without a coupon the list price comes from reserve_price instead of
                // zk_final_price.
                good.original_price = good.reserve_price
            }

            // Runs before the image step, because return@forEach below skips only the images and
            // never the commission.
            calculateCommission(good, false)
            //calculate commoission

            if (good.small_images == null || good.small_images.toString() == "" || good.small_images.toString() == "[]") return@forEach
            // Here nine leading characters are dropped, one fewer than in formatGoods, and the
            // paths are kept without a prefix.
            val smallImages = good.small_images.toString().substring(9, good.small_images.toString().length - 2)

            if (!smallImages.contains(",")) {
                good.images.add(smallImages)
            } else {
                //根据","切分返回的的List
                val imgs = smallImages.split(",")
                imgs.forEach { image -> good.images.add(image) }
            }

        }
    }


    /**
     * Same price and image handling as parseGoodsList, but it adds "https:" to the existing share
     * and item links, keeps commission_rate as it already is, and uses the 1,000,000 divisor.
     */
    fun parseGoodsListForShare(goods: List<TaobaoGoodBean>) {
        goods.forEach { good ->
            good.coupon_share_url = "https:" + good.coupon_share_url

            good.url = "https:" + good.url

            if (good.coupon_info != "") {
                good.has_coupon = true
                val couponPrice = good.coupon_info.substring(good.coupon_info.indexOf("减") + 1).substring(0, good.coupon_info.substring(good.coupon_info
                        .indexOf("减") + 1).indexOf("元"))
                good.coupon_price = couponPrice
                val finalPrice = BigDecimal(good.zk_final_price).subtract(BigDecimal(good.coupon_price)).setScale(2, BigDecimal.ROUND_HALF_UP)
                val resultPrice: String
                if (finalPrice > BigDecimal.ZERO) {
                    resultPrice = finalPrice.toString()
                } else {
                    resultPrice = "0"
                }
                good.final_price = resultPrice
                good.original_price = good.zk_final_price
            } else {
                good.final_price = good.zk_final_price
                good.original_price = good.reserve_price
            }

            calculateCommission(good, true)
            //calculate commoission

            if (good.small_images == null || good.small_images.toString() == "" || good.small_images.toString() == "[]") return@forEach
            val smallImages = good.small_images.toString().substring(9, good.small_images.toString().length - 2)

            if (!smallImages.contains(",")) {
                good.images.add(smallImages)
            } else {
                //根据","切分返回的的List
                val imgs = smallImages.split(",")
                imgs.forEach { image -> good.images.add(image) }
            }

        }
    }

    fun calculateCommission(good: TaobaoGoodBean, isMaterialGood: Boolean) {
        // Raw commission = final_price × commission_rate × 0.8 ÷ divisor; 14.90 at rate 1500 with
        // divisor 10,000 gives 1.788. The divisors are powers of ten, so divide() always
        // terminates without a scale.
        val rawCommission = BigDecimal(good.final_price).multiply(BigDecimal(good.commission_rate)).multiply(BigDecimal(0.8.toString())).divide(BigDecimal(if (isMaterialGood) 1000000 else 10000))
        //算出原始的佣金金额
        if (EarnDataHolder.earnData != null && !EarnDataHolder.earnData!!.list.isEmpty()) {
            val userLevel = getPreference("user_level", "7").let {
                // An empty or "0" level falls back to "7".
                if (it == "0" || it == "") {
                    "7"
                } else {
                    it
                }
            }
            EarnDataHolder.earnData!!.list.forEach {
                if (userLevel == it.id) {
                    // Scales by the matching level's rebate: 1.788 × 0.5 = 0.894, stored as
                    // "0.89". If several entries share the id, the last one wins.
                    val finalCommission = rawCommission * BigDecimal(it.rebate)
                    good.commission_money = finalCommission.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                }
            }
        }
    }

    // 账号脱敏方法一
    fun maskName(name: String): String {
        // Keeps the first character and replaces all the rest with a single "*", so "abc" becomes
        // "a*".
        return if (name.isNotEmpty()) {
            name.replaceRange(1, name.length, "*");
        } else {
            ""
        }
    }

    fun maskMobile(mobile: String): String {
        // Masks the fourth to seventh characters of an 11-character number, so "12345678901"
        // becomes "123****8901"; other lengths are returned unchanged.
        return if (mobile.length == 11) {
            mobile.replaceRange(3, 7, "****");
        } else {
            mobile
        }
    }

}
