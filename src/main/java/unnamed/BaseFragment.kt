/*
 * Base for data-binding fragments that drives subclass hooks through the lifecycle. onCreate
 * registers with RxBus. onCreateView inflates or reuses the binding, and onViewCreated calls
 * initView. onActivityCreated then either restores saved state or calls initData, and fires
 * onUserVisible once if the fragment is visible; setUserVisibleHint fires it for pages that become
 * visible later, as in a ViewPager. Per-fragment state is kept in the arguments bundle under a
 * fixed key when the view is destroyed or instance state is saved. Loading dialogs, a countdown, a
 * login check and error-message mapping are shared helpers.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hwangjr.rxbus.RxBus
import com.dradarix.chaoquan.data.bean.PageTipBean
import com.dradarix.chaoquan.ui.main.MainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * @Purpose 封装了很多重用性解决方案
 * 提供页面可见性监听，Rxbus刷新，Fragment异常销毁恢复，通用提示框
 */
abstract class BaseFragment : Fragment() {

    /**
     * The binding outlives the view, so a later onCreateView reuses the same inflated layout
     * instead of inflating again.
     */
    var binding: ViewDataBinding? = null
        private set

    /**
     * Called at most once per instance, because the flag that guards it is set before the call and
     * never reset.
     */
    abstract fun onUserVisible()

    /**
     * 是否已触发过 onUserVisible
     */
    private var isDataLoaded = false

    /**
     * 处理Fragment不可见情况，view销毁时，保存当前状态
     */
    private var savedViewState: Bundle? = null

    /**
     * loading dialog
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * 定时器销毁
     */
    private var timerDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so subscribers live for the whole fragment, not
        // just its view.
        RxBus.get().register(this)
    }

    /**
     * 完成绑定
     * 通过onCreateView创建Fragment View时，判断之前是否已经创建过，避免重复创建
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = binding ?: DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val rootView = binding!!.getRoot()
        // A reused root can still be attached to its previous container. Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if (rootView.parent != null) {
            val parent = rootView.parent as ViewGroup
            parent.removeView(rootView)
        }
        return rootView
    }

    /**
     * init view layout
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * fragment view is ready first run
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //用于Fragment已恢复处理，解决状态错乱的问题
        if (!restoreViewState()) {
            // initData runs only when arguments hold no saved bundle. Otherwise onRestoreState
            // runs, which by default also calls fetchData.
            initData()
        }

        //不使用懒加载
        if (userVisibleHint && binding != null && !isDataLoaded) {
            // This catches fragments that are visible from the start, and hints that arrived
            // before the binding existed.
            isDataLoaded = true
            onUserVisible()
        }
    }

    /**
     * 默认是可见的 userVisibleHint = true
     * ViewPager+Tab模式下 fragment不可见 userVisibleHint 不可见 userVisibleHint = false。
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //当前用户可见，视图加载完毕，数据尚未加载，就可以触发了
        //懒加载
        if (isVisibleToUser && isVisible && binding != null && !isDataLoaded) {
            // Requires isVisible and a binding. A hint that arrives earlier is left for
            // onActivityCreated to pick up.
            isDataLoaded = true
            onUserVisible()
        }
    }

    override fun onDestroy() {
        // Stops any running countdown so its callbacks cannot touch a destroyed fragment.
        timerDisposable?.dispose()
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    /**
     * 封装通用吐司toast
     */
    open fun showToast(msg: String) {
        ToastHelper.getInstance().showToast(msg)
    }


    /**
     * 页面布局xml文件，返回resId即可
     */
    abstract fun getLayoutId(): Int

    /**
     * 布局初始化、页面空间渲染
     */
    protected abstract fun initView()

    /**
     * 真正加载数据的地方
     */
    open fun initData() {
        fetchData()
    }

    /**
     * 加载数据
     */
    open fun fetchData() {}

    /**
     * 实现数据请求（初始化数据）
     *
     * @param savedInstanceState 恢复数据
     */
    open fun onRestoreState(savedInstanceState: Bundle) {
        fetchData()
    }

    /**
     * Subclasses write their fields here. Even when nothing is written, the bundle is non-null, so
     * the next onActivityCreated takes the restore path and skips initData.
     */
    open fun saveState(outState: Bundle) {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveViewState()
    }

    /**
     * view 销毁时保存状态
     */
    override fun onDestroyView() {
        super.onDestroyView()
        saveViewState()
    }

    /**
     * Save view state
     */
    private fun saveViewState() {
        // With no view, the previously saved bundle, if any, is written again.
        if (view != null) {
            savedViewState = createViewState()
        }
        if (savedViewState != null)
            // When arguments are null nothing is persisted, so restoreViewState returns false and
            // initData runs again.
            arguments?.putBundle(BUNDLE_KEY, savedViewState)
    }

    /**
     * Restore view state
     *
     * 恢复数据
     *
     * @return 是否存在已保存的状态
     */
    private fun restoreViewState(): Boolean {
        // Arguments survive view recreation, which is why the state is stored there rather than in
        // a field alone.
        savedViewState = arguments?.getBundle(BUNDLE_KEY)
        if (savedViewState != null) {
            applySavedState()
            return true
        }
        return false
    }

    private fun applySavedState() {
        if (savedViewState != null)
            onRestoreState(savedViewState!!)
    }

    /**
     * 创建数据的 Bundle
     */
    private fun createViewState(): Bundle {
        val bundle = Bundle()
        saveState(bundle)
        return bundle
    }

    /**
     * loading
     */
    open fun showLoading(msg: String) {
        // The dialog is created once, with the fragment's context, and reused for later messages.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        progressDialog!!.setMessage(msg)
        progressDialog!!.show()
    }

    /**
     * hide loading
     */
    open fun dismissLoading() {
        progressDialog?.dismiss()
    }

    /**
     * 开启倒计时Loading类型的等待窗口
     *
     * @param seconds 等待时间（秒）
     */
    fun startCountdown(msg: String, seconds: Long) {
        showLoading(msg)
        timerDisposable?.dispose()
        // Any earlier timer is disposed first, so calling again restarts the countdown. Tick 0
        // fires immediately and is ignored. With seconds = 5, tick 1 arrives at 5 s and dismisses
        // the dialog. An error dismisses it as well.
        timerDisposable = Observable.interval(0, seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aLong ->
                    if (aLong == null || aLong != 0L) {
                        //倒计时完成
                        dismissLoading()
                        timerDisposable?.dispose()
                        timerDisposable = null
                    }
                }, Consumer<Throwable> {
                    dismissLoading()
                    timerDisposable?.dispose()
                    timerDisposable = null
                })
    }


    /**
     * 检测页面是否已经登录
     */
    fun checkLogin(): Boolean {
        // An empty "adzond_id" preference counts as logged out. The stored fields are cleared,
        // MainActivity is started from the current stacked activity (asserted non-null), all
        // stacked activities are finished, and false is returned.
        val adzoneId = AppUtils.getPreference("adzond_id", "")
        if (adzoneId == "") {
            showToast("用户信息异常，请重新登录")
            AppUtils.setPreference("token", "")
            AppUtils.setPreference("user_level", "")
            AppUtils.setPreference("user_id", "")
            AppUtils.setPreference("adzond_id", "")
            val activityStack = ActivityStackManager.instance
            val activity = activityStack.currentActivity()
            startActivity(Intent(activity!!, MainActivity::class.java))
            activityStack.finishAll()
            return false
        }
        return true
    }

    /**
     * 错误信息转pageState
     */
    open fun toPageTip(msg: String): PageTipBean = when {
        // Only an exact match on this message is rewritten. Messages containing
        // "IllegalStateException" get a format-error text, and any other message is passed through
        // as is.
        msg == "没有网络" -> {
            PageTipBean("网络请求超时，请检查网络状态！", 0, 1)
        }
        msg.contains("IllegalStateException") -> {
            PageTipBean("数据格式错误", 0, 1)
        }
        else -> PageTipBean(msg, 0, 1)
    }
    /**
     * On the JVM this extension and the member above both compile to toPageTip(String), so JvmName
     * gives it a different name to avoid the clash.
     */
    @JvmName("toPageTipOf") fun String.toPageTip() = toPageTip(this)

    companion object {

        // The key is the same for every instance, but each fragment has its own arguments bundle.
        private const val BUNDLE_KEY = "internalSavedViewState8954201239547"
    }
}
