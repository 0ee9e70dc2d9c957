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
 * Hands the update APK that ApkUpdater queued (its id kept under "extra_download_id") to the
 * package installer once DownloadManager reports it complete; BaseActivity calls install again
 * after the user allowed installs from this app.
 */
class ApkInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Other apps' downloads end here too; only the stored update download is installed.
            if (downloadId != -1L && downloadId == PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong("extra_download_id", -1L)) {
                install(context, downloadId)
            }
        }
    }

    companion object {
        fun install(context: Context, downloadId: Long) {
            val file = ApkUpdater.findDownloadedFile(context, downloadId) ?: return
            val uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(context, "com.dradarix.chaoquan.provider", file)
            } else {
                Uri.fromFile(file)
            }
            ApkUpdater.installApk(context, uri)
        }
    }
}
