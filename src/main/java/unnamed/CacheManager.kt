/*
 * Reports and clears the app's cache storage: the internal cache directory always, plus the
 * external cache directory whenever external storage reports MEDIA_MOUNTED. getCacheSize adds up
 * file lengths through the recursive getFileSize and turns the byte total into text with
 * formatSize. clearCache walks the same two trees with deleteRecursive. The object keeps no state,
 * so its calls can come in any order.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheManager {
    @Throws(Exception::class)
    fun getCacheSize(context: Context): String {
        var cacheSize = getFileSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir can be null; getFileSize then fails on f!! inside its own try,
            // prints the trace and adds 0.
            cacheSize += getFileSize(context.externalCacheDir)
        }
        return formatSize(cacheSize.toDouble())
    }

    fun clearCache(context: Context) {
        // The cache directory itself is deleted after its contents, and the Boolean result is not
        // used here.
        deleteRecursive(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteRecursive(context.externalCacheDir)
        }
    }

    // Stops at the first entry that cannot be deleted.
    private fun deleteRecursive(dir: File?): Boolean {
        // Children are removed first because File.delete fails on a directory that still has
        // entries.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            var i = 0
            var len = children.size
            while (i < len) {
                val success = deleteRecursive(File(dir, children[i]))
                if (!success) {
                    return false
                }
                i++
            }
        }
        return dir != null && dir.delete()
    }

    @Throws(Exception::class)
    fun getFileSize(f: File?): Long {
        var size: Long = 0
        try {
            val files = f!!.listFiles()
            var i = 0
            var len = files.size
            while (i < len) {
                size += if (files[i].isDirectory) {
                    getFileSize(files[i])
                } else {
                    files[i].length()
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    // Formats a byte count with two decimals in the largest fitting unit.
    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed as is, so 512 bytes gives 512.0B.
            return "${size}B"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // Building from toString rounds the printed decimal with HALF_UP, e.g. 1536 bytes
            // gives 1.5 and then 1.50K.
            val result = BigDecimal(kiloByte.toString())
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result = BigDecimal(megaByte.toString())
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result = BigDecimal(gigaByte.toString())
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
        }
        val result = BigDecimal(teraBytes)
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T"
    }
}
