/*
 * Builds the invite-sharing screen. It requests the user's registration link through MeViewModel,
 * turns the returned link into a rounded QR bitmap, and lays that bitmap over four poster images
 * in a horizontal gallery. initListeners registers one observer on shareRegister and then sends a
 * signed request. Its Content branch fills inviteLink, inviteCode and qrBitmap before
 * showSharePics builds the gallery. Selecting a gallery item renders that item's view into
 * shareBitmap, which is the image later sent to WeChat or saved to the media store. Copying the
 * link, sharing and saving each first check that the state they need has been filled.
 */
package com.dradarix.chaoquan.ui.main.me.invite

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradarix.chaoquan.R
import com.dradarix.chaoquan.base.BaseActivity
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ShareRegisterBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import com.mylhyl.zxing.scanner.encode.QREncode
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import java.io.FileNotFoundException
import java.util.TreeMap
import unnamed.AppUtils
import unnamed.GalleryItemTransformer
import unnamed.ImageUtils
import unnamed.PageState
import unnamed.MeViewModel
import unnamed.ProfitExplainDialog
import unnamed.ResultCallback
import unnamed.ShareDialog
import unnamed.ViewListAdapter

class ShareInvitePicActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_share_invite_pic

    /**
     * Created on the first initListeners call; the observer dereferences it with !!, so it must be
     * set before any result arrives.
     */
    private var viewModel: MeViewModel? = null
    // 注册链接二维码
    private var qrBitmap: Bitmap? = null
    /**
     * Snapshot of the currently selected gallery item. It stays null until the layout manager
     * reports a selection, which is why sharing and saving check it first.
     */
    private var shareBitmap: Bitmap? = null

    // 微信SDK的Api封装
    private var wxApi: IWXAPI? = null

    /**
     * Filled only in the Content branch; while it is empty, showSharePics refuses to build the
     * gallery.
     */
    private var inviteCode = ""
    /**
     * Full registration link from the server, used both for the clipboard and as the QR contents;
     * it stays empty until a successful response.
     */
    private var inviteLink = ""

    override fun initViews() {
        initToolbar()

        findViewById<TextView>(R.id.tvInviteFriendRulesExplain).setOnClickListener { ProfitExplainDialog(this@ShareInvitePicActivity, R.style.DialogStyle).show() }

        findViewById<TextView>(R.id.tvCopyRegisterLink).setOnClickListener {
            // An empty link means the request has not succeeded yet, so there is nothing to copy.
            if (inviteLink != "") {
                copyToClipboard(inviteLink)
            } else {
                showToast("邀请码错误，请退出重试")
            }
        }

        findViewById<TextView>(R.id.tvShareInvitePic).setOnClickListener {
            // The code the share dialog reports is passed straight through as the WeChat scene
            // selector.
            ShareDialog(this@ShareInvitePicActivity, R.style.DialogStyle, object : ResultCallback {
                override fun onResult(code: Int, value: Any) {
                    shareToWeChat(code)
                }
            }).show()
        }
    }

    /**
     * Wraps shareBitmap in a WeChat image message with a 150×150 scaled thumbnail and sends it;
     * scene 1 targets the timeline, and any other value targets a chat session.
     */
    private fun shareToWeChat(scene: Int) {
        if (shareBitmap == null) {
            showToast("请选择要分享的图片")
            return
        }

        // 创建图片对象
        val imgObj = WXImageObject(shareBitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // 创建缩略图
        val thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true)
        msg.thumbData = AppUtils.bitmapToBytes(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.message = msg
        if (scene == 1) {
            // 分享朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            // 分享好友
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        // WeChat echoes the transaction back in its response, so this tag built from "img" lets
        // the callback match this request.
        req.transaction = AppUtils.appendTimestamp("img")
        // The API object is created on the first share and reused for later ones.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this@ShareInvitePicActivity, "YOUR_WECHAT_APP_ID")
        }
        wxApi!!.sendReq(req)
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.primaryClip = clip
        showToast("注册口令已复制")
    }

    private fun initToolbar() {
        val ivBack : ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { finish() }

        val tvToolBarTitle : TextView = findViewById(R.id.tvToolBarTitle)
        tvToolBarTitle.text = "邀请好友"
    }

    // 获取到了二维码
    private fun showSharePics() {
        // Both values come from the Content branch. A link that does not contain "code" leaves
        // inviteCode empty, so even with a valid QR bitmap the method stops here with the error
        // toast.
        if (inviteCode == "" || qrBitmap == null) {
            showToast("邀请码错误，请退出重试")
            return
        }

        // 设置水平滚动
        val layoutManager = GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL) //第一个参数是滚动方向
        // Binds the gallery manager to the RecyclerView, starting from position 0.
        layoutManager.attach(findViewById<RecyclerView>(R.id.mRecyclerView), 0)
        // 设置页面转换
        layoutManager.setItemTransformer(GalleryItemTransformer())
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = layoutManager

        // 准备分享图片，为每张图片创建视图并放在列表中
        val sharePicList = arrayListOf(R.drawable.ic_share_pic1, R.drawable.ic_share_pic2,
                R.drawable.ic_share_pic3, R.drawable.ic_share_pic4)
        val viewList = ArrayList<View>()
        // Each inflated item pairs one poster drawable with the same qrBitmap, so the four items
        // differ only in their background.
        for (i in sharePicList.indices) {
            val view = LayoutInflater.from(this@ShareInvitePicActivity).inflate(R.layout.share_invite_pic_item, null, false)
            val ivSharePic : ImageView = view.findViewById(R.id.ivSharePic)
            ivSharePic.setImageResource(sharePicList[i])
            val ivInviteLinkQRCode : ImageView = view.findViewById(R.id.ivInviteLinkQRCode)
            ivInviteLinkQRCode.setImageBitmap(qrBitmap)
            viewList.add(view)
        }
        // 设置适配器
        val viewListAdapter = ViewListAdapter(viewList, object : ResultCallback {
            // Code 0 from the adapter opens the save prompt; nothing happens while no item has
            // been selected yet.
            override fun onResult(code: Int, value: Any) {
                if (code == 0 && shareBitmap != null) {
                    // 保存大图
                    val builder = AlertDialog.Builder(this@ShareInvitePicActivity)
                    builder.setTitle("提示")
                    builder.setMessage("是否保存图片")
                    builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            // Reads shareBitmap at confirm time, so the saved image is whichever
                            // item was selected when the user tapped the button.
                            saveImage(shareBitmap!!)
                        }
                    })
                    builder.setNegativeButton("取消", DismissDialogListener)
                    builder.show()
                }
            }
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = viewListAdapter

        // Each selection draws the chosen item's view into a new ARGB_8888 bitmap of that view's
        // exact size, replacing the previous shareBitmap.
        layoutManager.setOnItemSelectedListener { _, item, _ ->
            shareBitmap = Bitmap.createBitmap(item.width, item.height, Bitmap.Config.ARGB_8888)
            item.draw(Canvas(shareBitmap!!))
        }
        dismissProgress()
    }

    /**
     * Writes the bitmap to a file named from AppUtils.currentHour plus ".jpg", inserts it into
     * MediaStore and broadcasts a media scan so gallery apps see it. Only FileNotFoundException is
     * caught, and it becomes a failure toast.
     */
    private fun saveImage(bmp: Bitmap) {
        showProgress("请稍候")
        try {
            val file = AppUtils.saveBitmap(bmp, AppUtils.currentHour + ".jpg", false)
            MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
            // 更新SD卡源文件
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            dismissProgress()
            showToast("图片已保存")
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            dismissProgress()
            showToast("图片保存失败")
        }
    }

    override fun initListeners() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this@ShareInvitePicActivity).get(MeViewModel::class.java)
        }
        // The hasObservers check stops repeated calls from adding a second observer that would
        // handle every result twice; the request below is still sent on each call.
        if (!viewModel!!.shareRegister!!.hasObservers()) {
            viewModel!!.shareRegister!!.observe(this, object : androidx.lifecycle.Observer<ViewDataBean<ResultBean<ShareRegisterBean>>> {
                override fun onChanged(bean: ViewDataBean<ResultBean<ShareRegisterBean>>?) = handleResult(bean)

                private fun handleResult(bean: ViewDataBean<ResultBean<ShareRegisterBean>>?) {
                    // A null emission is treated as a data error.
                    if (bean == null) {
                        dismissProgress()
                        showToast("数据出错啦")
                        return
                    }
                    when (bean.status) {
                        PageState.Loading -> {
                            // 显示加载中...弹出加载loading框
                            showProgress("请稍候")
                        }
                        PageState.Error -> {
                            dismissProgress()
                            viewModel!!.loadShareRegister(HashMap(), false)
                            val error = bean.error
                            // buildPageTip turns the error message into display text; error is
                            // dereferenced with !! in this state.
                            val errorInfo = buildPageTip(error!!.message)
                            showToast(errorInfo.tip)
                        }
                        PageState.Empty -> {
                            dismissProgress()
                            viewModel!!.loadShareRegister(HashMap(), false)
                            showToast("数据出错啦")
                        }
                        PageState.Content -> {
                            dismissProgress()
                            viewModel!!.loadShareRegister(HashMap(), false)

                            // 准备数据
                            val data = bean.data

                            // Success requires server code 1 and a non-empty list field, which
                            // carries the invite link.
                            if (data!!.code == 1 && data.data != null && data.data!!.list != "") {
                                inviteLink = data.data!!.list

                                if (inviteLink.contains("code")) {
                                    // Takes everything after "code" plus one more character. For
                                    // "a?code=XY", indexOf gives 2, so substring(7) yields "XY".
                                    inviteCode = inviteLink.substring(inviteLink.indexOf("code") + 5)
                                }
                                // Encodes the whole link, not just the code, as a 500-pixel black
                                // QR image with margin 1; the next line rounds its corners by 2
                                // dp.
                                qrBitmap = QREncode.Builder(this@ShareInvitePicActivity)
                                        .setColor(ContextCompat.getColor(this@ShareInvitePicActivity, R.color.black))
                                        .setMargin(1)
                                        .setSize(500)
                                        .setContents(inviteLink).build().encodeAsBitmap()
                                qrBitmap = ImageUtils.roundedCorners(qrBitmap, AppUtils.dp2px(this@ShareInvitePicActivity, 2f))
                                showSharePics()

                            } else {
                                dismissProgress()
                                showToast("邀请码获取失败")
                            }
                        }
                    }
                }
            })
        }
        requestShareRegister()
    }

    /**
     * Builds the signed request. Token and timestamp are signed first, then sign is added, and all
     * three are serialized as param in descending key order. Ascending order is sign, timestamp,
     * token, so the JSON comes out as token, timestamp, sign. The map that is finally sent holds
     * four entries.
     */
    private fun requestShareRegister() {
        // 准备请求参数
        val urlParams = HashMap<String, String>()
        urlParams["token"] = AppUtils.getPreference("token", "")
        // 获取本次请求的时间
        val timestamp = System.currentTimeMillis() / 1000
        urlParams["timestamp"] = "" + timestamp

        // Computed before sign and param are added, so the signature covers only token and
        // timestamp.
        val sign = AppUtils.sign(urlParams)

        urlParams["sign"] = sign
        val param = Gson().toJson(TreeMap(urlParams).descendingMap())
        urlParams["param"] = param
        // 发起请求
        viewModel?.loadShareRegister(urlParams, true)
    }
}
