/*
 * Installs only the finished download whose id matches the one saved in default shared
 * preferences. install resolves the file through ApkUpdater, builds a URI an installer can read
 * and passes it to ApkUpdater.installApk; being static, it can also be called directly.
 */
package com.dradarix.chaoquan.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.content.FileProvider
import unnamed.ApkUpdater

/**
 * 安装包下载完成广播: when the download ApkUpdater started (its id saved as extra_download_id)
 * completes, the downloaded APK is installed.
 */
class ApkInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val savedId = PreferenceManager.getDefaultSharedPreferences(context).getLong("extra_download_id", -1L)
            // Both reads default to -1, so a broadcast without an id or a missing saved id never
            // installs, and other finished downloads are ignored.
            if (downloadId != -1L && downloadId == savedId) {
                install(context, downloadId)
            }
        }
    }

    companion object {

        /**
         * Installs the finished download downloadId; nothing happens while it is not finished.
         */
        @JvmStatic
        fun install(context: Context, downloadId: Long) {
            val apkFile = ApkUpdater.findDownloadedFile(context, downloadId) ?: return
            val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0以上要使用FileProvider
                FileProvider.getUriForFile(context, "com.dradarix.chaoquan.provider", apkFile)
            } else {
                Uri.fromFile(apkFile)
            }
            ApkUpdater.installApk(context, apkUri)
        }
    }
}
