/*
 * Shows a splash image and, once permissions are granted, starts a timer that opens MainActivity
 * and finishes this screen. The timer ticks every 3 seconds starting at once, so the first tick is
 * ignored and the jump happens on the second tick, at about 3 seconds, or at once if the timer
 * errors. The same Disposable is created in onPermissionsGranted, stopped in jumpToMain and
 * cleared in onDestroy.
 */
package com.dradarix.chaoquan.ui.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import unnamed.ImageUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private var timerDisposable: Disposable? = null
    private var viewCache: HashMap<Int, View?>? = null

    override fun onResume() {
        // The flag is set before super.onResume() so it is already off when the base class
        // resumes.
        setClipboardCheckEnabled(false)
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initViews() {
        ImageUtils.load(this, viewId(R.id.ivSplashImage) as ImageView?, R.drawable.ic_splash_page)
    }

    override fun onPermissionsGranted() {
        // The guard stops a repeated permission callback from starting a second timer.
        if (timerDisposable == null) {
            // With an initial delay of 0 and a period of 3 seconds, tick 0 arrives immediately and
            // tick 1 arrives at 3 seconds.
            timerDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null && it == 0L) {
                            // the first tick fires at once; wait for the next one
                        } else {
                            jumpToMain()
                        }
                    },
                    { jumpToMain() }
                )
        }
    }

    private fun jumpToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Disposing here stops any further ticks from starting MainActivity again before finish
        // takes effect.
        timerDisposable?.dispose()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    // looks views up once and caches them by id
    override fun viewId(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        // A null result from findViewById is cached but counts as a miss, so that id is looked up
        // again on the next call.
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

}
