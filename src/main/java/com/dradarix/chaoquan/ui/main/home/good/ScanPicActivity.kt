/*
 * Shows a full-screen, swipeable gallery of the pictures passed in the "pics" extra, opening at
 * the "position" extra. setupPages builds one ImageView per picture up front, starts a Glide load
 * into each, and hands the finished list to PhotoPagerAdapter, which only adds and removes those
 * same views. A tap on a picture closes the screen. A long press asks for confirmation, then
 * passes the view's current bitmap to saveImage, which writes it out through AppUtils and
 * registers it with the media store.
 */
package com.dradarix.chaoquan.ui.main.home.good

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import java.io.FileNotFoundException
import unnamed.AppUtils
import com.bumptech.glide.request.RequestOptions
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ScanPicActivity : BaseActivity() {
    private var position: Int = 0
    /**
     * Filled in setupPages in the same order as pics, so index i of both lists refers to the same
     * picture; the adapter reads its pages from here.
     */
    private var pageViews = mutableListOf<View>()
    private val pics = ArrayList<Any>()
    override fun onResume() {
        // Called before super.onResume, so the flag is already off when BaseActivity's onResume
        // runs.
        setClipboardCheckEnabled(false)
        super.onResume()
    }
    override fun initViews() {
        // The extra must be an ArrayList; its items may be String URLs or any other value Glide
        // can load, and setupPages loads the two kinds differently.
        pics.addAll(intent.getSerializableExtra("pics") as ArrayList<Any>)
        position = intent.getIntExtra("position", 0)
        setupPages()
    }

    private fun setupPages() {
        for (i in 0 until pics.size) {
            val imgView = ImageView(this)
            imgView.setOnClickListener(View.OnClickListener { finish() })
            imgView.setOnLongClickListener(View.OnLongClickListener {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("是否保存图片")
                builder.setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    // Saves whatever bitmap the view's drawable holds at the moment the user
                    // confirms.
                    saveImage((imgView.drawable as BitmapDrawable).bitmap)
                }
                builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                builder.show()
                // Returning true consumes the long press, so it is not also delivered as the click
                // that would finish the activity.
                true
            })
            pageViews.add(imgView)
            // String entries have all spaces removed and use Glide's default caching; every other
            // entry is loaded as it is, skipping both the memory and the disk cache.
            if (pics[i] is String) {
                val builder = Glide.with(this)
                        .asBitmap()
                        .apply(
                                RequestOptions()
                                        .placeholder(R.drawable.ic_good_place_holder))
                builder.load((pics[i] as String).replace(" ", ""))
                        .into(imgView)
            } else {
                Glide.with(this)
                        .asBitmap()
                        .apply(
                                RequestOptions()
                                        .placeholder(R.drawable.ic_good_place_holder)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .load(pics[i])
                        .into(imgView)
            }

        }

        findViewById<ViewPager>(R.id.mViewPager).adapter = PhotoPagerAdapter()
        // A limit equal to the page count keeps every prebuilt view attached, so destroyItem is
        // not reached while paging through them.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = pics.size
        findViewById<ViewPager>(R.id.mViewPager).currentItem = position
        // The indicator is one-based: opening at position 2 of 5 pictures shows "3/5".
        findViewById<TextView>(R.id.tvIndicator).text = String.format("%s/%s", position + 1, pics.size)
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tvIndicator).text = String.format("%s/%s", position + 1, findViewById<ViewPager>(R.id.mViewPager).childCount)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /*
     * 保存图片到本地
     */
    private fun saveImage(bitmap: Bitmap) {
        showProgress("请稍候")
        try {
            // The file name comes only from AppUtils.currentHour, so two saves that get the
            // same value use the same name.
            val file = AppUtils.saveBitmap(bitmap, AppUtils.currentHour + ".jpg", false)
            // Copies the saved file into the system image store under its file name, then asks the
            // media scanner to index the file itself.
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            dismissProgress()
            showToast("图片已保存")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            dismissProgress()
            showToast("图片保存失败")
        }
    }



    /**
     * Serves the prebuilt pageViews; each view is also its own key, so isViewFromObject matches by
     * equality.
     */
    inner class PhotoPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return pageViews.size
        }

        /**
         * Adds the prebuilt view for this index and returns that same view as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pageViews[position])
            return pageViews[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_pic
    }
}
