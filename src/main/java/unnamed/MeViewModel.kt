/*
 * Wraps 26 server requests of the user area in LiveData. Each request has a private
 * MutableLiveData<FreshBean> trigger, a switchMap result built on first use and kept in a nullable
 * cache field, and a nested object whose one function maps a FreshBean to a ShopRepository call. A
 * screen first obtains and observes the result LiveData, then calls the paired request method.
 * That method wraps its map and flag in a FreshBean and sets it on the trigger, unless
 * isAuthEmpty(map) rejects it; only the version request skips that check. switchMap then passes
 * the bean to the fetcher, which returns the repository's LiveData when isFresh holds and null
 * otherwise.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dradarix.chaoquan.data.bean.AlipayInfoBean
import com.dradarix.chaoquan.data.bean.CommonProblemBean
import com.dradarix.chaoquan.data.bean.FreshBean
import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.ProfitRecordsBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.SettingUserInfoBean
import com.dradarix.chaoquan.data.bean.ShareRegisterBean
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean
import com.dradarix.chaoquan.data.bean.UserCenterBean
import com.dradarix.chaoquan.data.bean.UserProfitBean
import com.dradarix.chaoquan.data.bean.UserTeamInfoBean
import com.dradarix.chaoquan.data.bean.UserTeamMemberBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import com.dradarix.chaoquan.data.bean.WithdrawRecordsBean

/**
 * Each request has a trigger; setting a FreshBean on it switches the matching
 * LiveData to a new repository call (or to nothing when the bean is not fresh).
 */
class MeViewModel : RequestValidator() {

    /**
     * The trigger keeps only the latest FreshBean. A request made before anyone observes
     * `logoutLiveData()` is held here and runs once an observer becomes active, since switchMap
     * subscribes to its trigger only while it has active observers.
     */
    private val logoutTrigger = MutableLiveData<FreshBean>()
    /**
     * Stays null until the first logoutLiveData() call and is then reused, so every observer
     * shares one switchMap. A second switchMap on the same trigger would be handed the trigger's
     * held FreshBean when first observed and would start the logout request again.
     */
    private var logoutCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun logoutLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (logoutCache == null) {
                // The function reference hands each new FreshBean to LogoutFetcher.fetchLogout.
                // switchMap detaches the previous source before attaching the LiveData that call
                // returns, so emissions from an older request no longer reach observers.
                logoutCache = Transformations.switchMap(logoutTrigger, LogoutFetcher::fetchLogout)
            }
            // Not null here, because the branch above assigns it and no other code in the class
            // writes logoutCache.
            return logoutCache!!
        }

    fun logout(map: HashMap<String, String>, fresh: Boolean) {
        // When isAuthEmpty(map) is true the method returns without touching the trigger, so no
        // request starts and observers keep the last value they received.
        if (!isAuthEmpty(map)) {
            // setValue dispatches even when an equal FreshBean is set again, so two identical
            // calls run the repository request twice. It also requires the main thread, which
            // makes every request method here main-thread only.
            logoutTrigger.value = FreshBean(map, fresh)
        }
    }

    private val userCenterTrigger = MutableLiveData<FreshBean>()
    /**
     * Same build-once, shared-instance rule as logoutCache, typed for UserCenterBean responses.
     */
    private var userCenterCache: LiveData<ViewDataBean<ResultBean<UserCenterBean>>>? = null

    fun userCenterData(): LiveData<ViewDataBean<ResultBean<UserCenterBean>>> {
            if (userCenterCache == null) {
                userCenterCache = Transformations.switchMap(userCenterTrigger, UserCenterRequest::fetchUserCenter)
            }
            return userCenterCache!!
        }

    /**
     * Example: a map that passes isAuthEmpty is wrapped together with fresh. If that bean's
     * isFresh is true, fetchUserCenter returns getUserCenter(map), whose emissions reach
     * userCenterData() observers. If it is false, fetchUserCenter returns null, which drops any
     * earlier pending request while leaving the last delivered value in place.
     */
    fun loadUserCenter(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            userCenterTrigger.value = FreshBean(map, fresh)
        }
    }

    private val teamInfoTrigger = MutableLiveData<FreshBean>()
    private var teamInfoCache: LiveData<ViewDataBean<ResultBean<UserTeamInfoBean>>>? = null

    /**
     * Exposed as a property rather than a function. Every read runs this getter, but only the
     * first read builds the switchMap; later reads return the same instance.
     */
    val teamInfo: LiveData<ViewDataBean<ResultBean<UserTeamInfoBean>>>
        get() {
            if (teamInfoCache == null) {
                teamInfoCache = Transformations.switchMap(teamInfoTrigger, TeamInfoFetcher::fetchTeamInfo)
            }
            return teamInfoCache!!
        }

    fun loadTeamInfo(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            teamInfoTrigger.value = FreshBean(map, fresh)
        }
    }

    private val teamMembersTrigger = MutableLiveData<FreshBean>()
    /**
     * The list payload is passed on exactly as getUserTeamMembers delivers it; nothing here
     * filters, sorts or copies it.
     */
    private var teamMembersCache: LiveData<ViewDataBean<ResultBean<List<UserTeamMemberBean>>>>? = null

    fun teamListLiveData(): LiveData<ViewDataBean<ResultBean<List<UserTeamMemberBean>>>> {
            if (teamMembersCache == null) {
                teamMembersCache = Transformations.switchMap(teamMembersTrigger, TeamMembersFetcher::fetchTeamMembers)
            }
            return teamMembersCache!!
        }

    /**
     * Only sets the trigger. The request itself starts in TeamMembersFetcher, and only while
     * teamListLiveData() has an active observer, because switchMap watches its trigger only then.
     */
    fun fetchTeamList(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            teamMembersTrigger.value = FreshBean(map, fresh)
        }
    }

    private val remarkTrigger = MutableLiveData<FreshBean>()
    private var remarkCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun remarkLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (remarkCache == null) {
                remarkCache = Transformations.switchMap(remarkTrigger, RemarkFetcher::fetchRemark)
            }
            return remarkCache!!
        }

    /**
     * The response is typed ResultBean<Any>, so its payload is untyped, and nothing in this class
     * inspects it before it reaches remarkLiveData() observers.
     */
    fun remarkTeamMember(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            remarkTrigger.value = FreshBean(map, fresh)
        }
    }

    private val userProfitTrigger = MutableLiveData<FreshBean>()
    private var userProfitCache: LiveData<ViewDataBean<ResultBean<UserProfitBean>>>? = null

    fun getUserProfitLiveData(): LiveData<ViewDataBean<ResultBean<UserProfitBean>>> {
            if (userProfitCache == null) {
                userProfitCache = Transformations.switchMap(userProfitTrigger, UserProfitFetcher::fetchUserProfit)
            }
            return userProfitCache!!
        }

    fun fetchUserProfit(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            userProfitTrigger.value = FreshBean(map, fresh)
        }
    }

    private val profitRecordsTrigger = MutableLiveData<FreshBean>()
    private var profitRecordsCache: LiveData<ViewDataBean<ResultBean<ProfitRecordsBean>>>? = null

    /**
     * Backs both requestLoad and finishLoad, so observers cannot tell which of the two names
     * issued the request.
     */
    val profitRecords: LiveData<ViewDataBean<ResultBean<ProfitRecordsBean>>>
        get() {
            if (profitRecordsCache == null) {
                profitRecordsCache =
                    Transformations.switchMap(profitRecordsTrigger, ProfitRecordsFetcher::fetchProfitRecords)
            }
            return profitRecordsCache!!
        }

    /**
     * finishLoad calls this too, so both names feed one trigger. The latest call of either wins,
     * and a bean that no observer has picked up yet is replaced.
     */
    fun requestLoad(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            profitRecordsTrigger.value = FreshBean(map, fresh)
        }
    }

    /** ProfitRecordActivity's name for the same request when it closes one. */
    fun finishLoad(map: HashMap<String, String>, fresh: Boolean) = requestLoad(map, fresh)

    private val withdrawRecordsTrigger = MutableLiveData<FreshBean>()
    private var withdrawRecordsCache: LiveData<ViewDataBean<ResultBean<WithdrawRecordsBean>>>? = null

    /**
     * A separate stream from profitRecords, with its own trigger and cache. Refreshing one never
     * updates the other.
     */
    fun getRecords(): LiveData<ViewDataBean<ResultBean<WithdrawRecordsBean>>> {
            if (withdrawRecordsCache == null) {
                withdrawRecordsCache =
                    Transformations.switchMap(withdrawRecordsTrigger, WithdrawRecordsFetcher::fetchWithdrawRecords)
            }
            return withdrawRecordsCache!!
        }

    fun fetchRecords(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            withdrawRecordsTrigger.value = FreshBean(map, fresh)
        }
    }

    private val alipayInfoTrigger = MutableLiveData<FreshBean>()
    private var alipayInfoCache: LiveData<ViewDataBean<ResultBean<AlipayInfoBean>>>? = null

    /**
     * getAlipayInfoLiveData() forwards here, so both names return the same cached instance and
     * show identical values.
     */
    fun getAlipayInfoData(): LiveData<ViewDataBean<ResultBean<AlipayInfoBean>>> {
            if (alipayInfoCache == null) {
                alipayInfoCache = Transformations.switchMap(alipayInfoTrigger, AlipayInfoFetcher::fetchAlipayInfo)
            }
            return alipayInfoCache!!
        }

    /**
     * Both this method and fetchAlipayInfo set alipayInfoTrigger. The bean set last decides what
     * AlipayInfoFetcher requests.
     */
    fun requestAlipayInfo(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            alipayInfoTrigger.value = FreshBean(map, fresh)
        }
    }

    /** ProfitActivity's names for the Alipay info request of WithdrawalActivity. */
    fun getAlipayInfoLiveData() = getAlipayInfoData()

    /**
     * Pure alias of requestAlipayInfo, so a call through this name also drives observers obtained
     * from getAlipayInfoData().
     */
    fun fetchAlipayInfo(map: HashMap<String, String>, fresh: Boolean) = requestAlipayInfo(map, fresh)

    private val alipayCodeTrigger = MutableLiveData<FreshBean>()
    private var alipayCodeCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun sendCheckCodeData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (alipayCodeCache == null) {
                alipayCodeCache = Transformations.switchMap(alipayCodeTrigger, AlipayCodeFetcher::fetchAlipayCode)
            }
            return alipayCodeCache!!
        }

    /**
     * sendCheckCode, sendCode and requestCheckCode share the ResultBean<Any> type but have
     * separate triggers, so the result of one never shows up on another's LiveData.
     */
    fun sendCheckCode(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            alipayCodeTrigger.value = FreshBean(map, fresh)
        }
    }

    private val passwordCodeTrigger = MutableLiveData<FreshBean>()
    private var passwordCodeCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun sendCodeResult(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (passwordCodeCache == null) {
                passwordCodeCache = Transformations.switchMap(passwordCodeTrigger, PasswordCodeFetcher::fetchPasswordCode)
            }
            return passwordCodeCache!!
        }

    /**
     * Routed to sendPasswordCode through PasswordCodeFetcher; results arrive on sendCodeResult().
     */
    fun sendCode(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            passwordCodeTrigger.value = FreshBean(map, fresh)
        }
    }

    private val bindSelfCodeTrigger = MutableLiveData<FreshBean>()
    private var bindSelfCodeCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun checkCodeLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (bindSelfCodeCache == null) {
                bindSelfCodeCache = Transformations.switchMap(bindSelfCodeTrigger, BindSelfCodeFetcher::fetchBindSelfCode)
            }
            return bindSelfCodeCache!!
        }

    /**
     * Routed to sendBindSelfCode through BindSelfCodeFetcher; results arrive on
     * checkCodeLiveData().
     */
    fun requestCheckCode(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            bindSelfCodeTrigger.value = FreshBean(map, fresh)
        }
    }

    private val bindQueryTrigger = MutableLiveData<FreshBean>()
    private var bindQueryCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun bindResultLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (bindQueryCache == null) {
                bindQueryCache = Transformations.switchMap(bindQueryTrigger, BindQueryFetcher::fetchBindQuery)
            }
            return bindQueryCache!!
        }

    /**
     * Runs queryBindMobile through BindQueryFetcher. submitBind is the method that reaches
     * bindAlipay.
     */
    fun requestBind(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            bindQueryTrigger.value = FreshBean(map, fresh)
        }
    }

    private val findPasswordTrigger = MutableLiveData<FreshBean>()
    private var findPasswordCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun resetPasswordResult(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (findPasswordCache == null) {
                findPasswordCache = Transformations.switchMap(findPasswordTrigger, FindPasswordFetcher::fetchFindPassword)
            }
            return findPasswordCache!!
        }

    /**
     * Runs findPassword. Changing a known password goes through changePassword and editPassword
     * instead.
     */
    fun resetPassword(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            findPasswordTrigger.value = FreshBean(map, fresh)
        }
    }

    private val bindAlipayTrigger = MutableLiveData<FreshBean>()
    private var bindAlipayCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun bindData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (bindAlipayCache == null) {
                bindAlipayCache = Transformations.switchMap(bindAlipayTrigger, BindAlipayFetcher::fetchBindAlipay)
            }
            return bindAlipayCache!!
        }

    /**
     * Runs bindAlipay; the outcome is observed through bindData().
     */
    fun submitBind(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            bindAlipayTrigger.value = FreshBean(map, fresh)
        }
    }

    private val editPasswordTrigger = MutableLiveData<FreshBean>()
    private var editPasswordCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun changePasswordResult(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (editPasswordCache == null) {
                editPasswordCache = Transformations.switchMap(editPasswordTrigger, EditPasswordFetcher::fetchEditPassword)
            }
            return editPasswordCache!!
        }

    /**
     * Runs editPassword; the outcome is observed through changePasswordResult().
     */
    fun changePassword(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            editPasswordTrigger.value = FreshBean(map, fresh)
        }
    }

    private val checkMobileTrigger = MutableLiveData<FreshBean>()
    private var checkMobileCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun submitLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (checkMobileCache == null) {
                checkMobileCache = Transformations.switchMap(checkMobileTrigger, CheckMobileFetcher::fetchCheckMobile)
            }
            return checkMobileCache!!
        }

    /**
     * Despite its name, this sets checkMobileTrigger and runs checkMobile, not the bind-code
     * request behind requestCheckCode.
     */
    fun submitCheckCode(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            checkMobileTrigger.value = FreshBean(map, fresh)
        }
    }

    private val withdrawTrigger = MutableLiveData<FreshBean>()
    private var withdrawCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun getWithdrawalData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (withdrawCache == null) {
                withdrawCache = Transformations.switchMap(withdrawTrigger, WithdrawFetcher::fetchWithdraw)
            }
            return withdrawCache!!
        }

    /**
     * getWithdrawalData() carries only what withdraw returns. The withdraw-records list is
     * refreshed separately through fetchRecords.
     */
    fun requestWithdrawal(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            withdrawTrigger.value = FreshBean(map, fresh)
        }
    }

    private val commonProblemsTrigger = MutableLiveData<FreshBean>()
    private var commonProblemsCache: LiveData<ViewDataBean<ResultBean<CommonProblemBean>>>? = null

    val problemData: LiveData<ViewDataBean<ResultBean<CommonProblemBean>>>
        get() {
            if (commonProblemsCache == null) {
                commonProblemsCache =
                    Transformations.switchMap(commonProblemsTrigger, CommonProblemFetcher::fetchCommonProblems)
            }
            return commonProblemsCache!!
        }

    /**
     * Results arrive on the problemData property, whose source is getCourseIssue.
     */
    fun fetchProblems(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            commonProblemsTrigger.value = FreshBean(map, fresh)
        }
    }

    private val taobaoOrdersTrigger = MutableLiveData<FreshBean>()
    private var taobaoOrdersCache: LiveData<ViewDataBean<ResultBean<TaobaoOrderBean>>>? = null

    fun orderListData(): LiveData<ViewDataBean<ResultBean<TaobaoOrderBean>>> {
            if (taobaoOrdersCache == null) {
                taobaoOrdersCache =
                    Transformations.switchMap(taobaoOrdersTrigger, TaobaoOrderFetcher::fetchTaobaoOrders)
            }
            return taobaoOrdersCache!!
        }

    /**
     * Results arrive on orderListData(), built over TaobaoOrderFetcher.
     */
    fun loadOrderList(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            taobaoOrdersTrigger.value = FreshBean(map, fresh)
        }
    }

    private val optionalGoodsTrigger = MutableLiveData<FreshBean>()
    private var optionalGoodsCache: LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? = null

    fun goodListData(): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>> {
            if (optionalGoodsCache == null) {
                optionalGoodsCache =
                    Transformations.switchMap(optionalGoodsTrigger, OptionalGoodFetcher::fetchOptionalGoods)
            }
            return optionalGoodsCache!!
        }

    /**
     * Results arrive on goodListData(), built over getGroupOptionalGoodsTwo.
     */
    fun loadGoodList(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            optionalGoodsTrigger.value = FreshBean(map, fresh)
        }
    }

    private val userSettingsTrigger = MutableLiveData<FreshBean>()
    private var userSettingsCache: LiveData<ViewDataBean<ResultBean<SettingUserInfoBean>>>? = null

    fun userInfoLiveData(): LiveData<ViewDataBean<ResultBean<SettingUserInfoBean>>> {
            if (userSettingsCache == null) {
                userSettingsCache =
                    Transformations.switchMap(userSettingsTrigger, UserSettingsFetcher::fetchUserSettings)
            }
            return userSettingsCache!!
        }

    /**
     * Despite the get prefix this returns Unit. The settings data arrives later on
     * userInfoLiveData().
     */
    fun getUserInfo(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            userSettingsTrigger.value = FreshBean(map, fresh)
        }
    }

    private val imageUploadTrigger = MutableLiveData<FreshBean>()
    private var imageUploadCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun avatarLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (imageUploadCache == null) {
                imageUploadCache = Transformations.switchMap(imageUploadTrigger, ImageUploader::uploadImage)
            }
            return imageUploadCache!!
        }

    /**
     * The map must hold non-null "token" and "thumb" entries, because ImageUploader reads both
     * with !!. A missing key throws NullPointerException when the bean is dispatched: inside this
     * call if avatarLiveData() is observed, otherwise when an observer later attaches.
     */
    fun uploadThumb(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            imageUploadTrigger.value = FreshBean(map, fresh)
        }
    }

    private val merchantNameTrigger = MutableLiveData<FreshBean>()
    private var merchantNameCache: LiveData<ViewDataBean<ResultBean<Any>>>? = null

    fun updateLiveData(): LiveData<ViewDataBean<ResultBean<Any>>> {
            if (merchantNameCache == null) {
                merchantNameCache = Transformations.switchMap(merchantNameTrigger, MerchantNameFetcher::fetchMerchantName)
            }
            return merchantNameCache!!
        }

    /**
     * Runs setMerchantName; the outcome is observed through updateLiveData().
     */
    fun updateMerchName(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            merchantNameTrigger.value = FreshBean(map, fresh)
        }
    }

    private val shareRegisterTrigger = MutableLiveData<FreshBean>()
    private var shareRegisterCache: LiveData<ViewDataBean<ResultBean<ShareRegisterBean>>>? = null

    val shareRegister: LiveData<ViewDataBean<ResultBean<ShareRegisterBean>>>
        get() {
            if (shareRegisterCache == null) {
                shareRegisterCache =
                    Transformations.switchMap(shareRegisterTrigger, ShareRegisterFetcher::fetchShareRegister)
            }
            return shareRegisterCache!!
        }

    /**
     * Results arrive on the shareRegister property as ShareRegisterBean.
     */
    fun loadShareRegister(map: HashMap<String, String>, fresh: Boolean) {
        if (!isAuthEmpty(map)) {
            shareRegisterTrigger.value = FreshBean(map, fresh)
        }
    }

    private val appVersionTrigger = MutableLiveData<FreshBean>()
    private var appVersionCache: LiveData<ViewDataBean<ResultBean<String>>>? = null

    /**
     * Backed by appVersionTrigger, the only trigger that requestVersion sets without the auth
     * check.
     */
    val versionData: LiveData<ViewDataBean<ResultBean<String>>>
        get() {
            if (appVersionCache == null) {
                appVersionCache = Transformations.switchMap(appVersionTrigger, AppVersionFetcher::fetchAppVersion)
            }
            return appVersionCache!!
        }

    /**
     * Unlike the other load* methods, this one sets the trigger without the isAuthEmpty check, so
     * an empty-auth `map` still reaches AppVersionFetcher.
     */
    fun requestVersion(map: HashMap<String, String>, fresh: Boolean) {
        appVersionTrigger.value = FreshBean(map, fresh)
    }

    /**
     * Each nested object holds one function that matches switchMap's (FreshBean) -> LiveData?
     * parameter and keeps no state of its own.
     */
    object LogoutFetcher {
        fun fetchLogout(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            // Returning null tells switchMap to drop its current source without adding a new one,
            // so the result LiveData keeps its last value.
            if (bean.isFresh) {
                // ShopRepository.getInstance() is looked up on each fresh request rather than kept
                // in a field, and the map is passed through unchanged.
                return ShopRepository.getInstance().logout(bean.map)
            }
            return null
        }
    }
    object UserCenterRequest {
        fun fetchUserCenter(bean: FreshBean): LiveData<ViewDataBean<ResultBean<UserCenterBean>>>? {
            if (bean.isFresh) {
                return ShopRepository.getInstance().getUserCenter(bean.map)
            }
            return null
        }
    }
    object ImageUploader {
        fun uploadImage(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Only the token and thumb values reach uploadAvatar, as two separate arguments;
                // any other keys in the map are ignored.
                return ShopRepository.getInstance().uploadAvatar(bean.map["token"]!!, bean.map["thumb"]!!)
            }
            return null
        }
    }
    object EditPasswordFetcher {
        fun fetchEditPassword(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs changePassword and changePasswordResult().
                return ShopRepository.getInstance().editPassword(bean.map)
            }
            return null
        }
    }
    object MerchantNameFetcher {
        fun fetchMerchantName(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs updateMerchName and updateLiveData().
                return ShopRepository.getInstance().setMerchantName(bean.map)
            }
            return null
        }
    }
    object WithdrawFetcher {
        fun fetchWithdraw(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs requestWithdrawal and getWithdrawalData().
                return ShopRepository.getInstance().withdraw(bean.map)
            }
            return null
        }
    }
    object BindQueryFetcher {
        fun fetchBindQuery(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs requestBind and bindResultLiveData().
                return ShopRepository.getInstance().queryBindMobile(bean.map)
            }
            return null
        }
    }
    object UserSettingsFetcher {
        fun fetchUserSettings(bean: FreshBean): LiveData<ViewDataBean<ResultBean<SettingUserInfoBean>>>? {
            if (bean.isFresh) {
                // Backs getUserInfo and userInfoLiveData().
                return ShopRepository.getInstance().getUserSettings(bean.map)
            }
            return null
        }
    }
    object RemarkFetcher {
        fun fetchRemark(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs remarkTeamMember and remarkLiveData().
                return ShopRepository.getInstance().setRemark(bean.map)
            }
            return null
        }
    }
    object BindSelfCodeFetcher {
        fun fetchBindSelfCode(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs requestCheckCode and checkCodeLiveData().
                return ShopRepository.getInstance().sendBindSelfCode(bean.map)
            }
            return null
        }
    }
    object PasswordCodeFetcher {
        fun fetchPasswordCode(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs sendCode and sendCodeResult().
                return ShopRepository.getInstance().sendPasswordCode(bean.map)
            }
            return null
        }
    }
    object AlipayCodeFetcher {
        fun fetchAlipayCode(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs sendCheckCode and sendCheckCodeData().
                return ShopRepository.getInstance().sendAlipayCode(bean.map)
            }
            return null
        }
    }
    object WithdrawRecordsFetcher {
        fun fetchWithdrawRecords(bean: FreshBean): LiveData<ViewDataBean<ResultBean<WithdrawRecordsBean>>>? {
            if (bean.isFresh) {
                // Backs fetchRecords and getRecords().
                return ShopRepository.getInstance().getWithdrawRecords(bean.map)
            }
            return null
        }
    }
    object TeamMembersFetcher {
        fun fetchTeamMembers(bean: FreshBean): LiveData<ViewDataBean<ResultBean<List<UserTeamMemberBean>>>>? {
            if (bean.isFresh) {
                // Backs fetchTeamList and teamListLiveData(), carrying a list of
                // UserTeamMemberBean.
                return ShopRepository.getInstance().getUserTeamMembers(bean.map)
            }
            return null
        }
    }
    object TeamInfoFetcher {
        fun fetchTeamInfo(bean: FreshBean): LiveData<ViewDataBean<ResultBean<UserTeamInfoBean>>>? {
            if (bean.isFresh) {
                // Backs loadTeamInfo and the teamInfo property.
                return ShopRepository.getInstance().getUserTeamInfo(bean.map)
            }
            return null
        }
    }
    object UserProfitFetcher {
        fun fetchUserProfit(bean: FreshBean): LiveData<ViewDataBean<ResultBean<UserProfitBean>>>? {
            if (bean.isFresh) {
                // Backs fetchUserProfit and getUserProfitLiveData().
                return ShopRepository.getInstance().getUserProfit(bean.map)
            }
            return null
        }
    }
    object CheckMobileFetcher {
        fun fetchCheckMobile(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs submitCheckCode and submitLiveData().
                return ShopRepository.getInstance().checkMobile(bean.map)
            }
            return null
        }
    }
    object ShareRegisterFetcher {
        fun fetchShareRegister(bean: FreshBean): LiveData<ViewDataBean<ResultBean<ShareRegisterBean>>>? {
            if (bean.isFresh) {
                // Backs loadShareRegister and the shareRegister property.
                return ShopRepository.getInstance().getShareRegisterInfo(bean.map)
            }
            return null
        }
    }
    /**
     * The result type is ResultBean<String>, the only String payload here. Observers of
     * `versionData` receive text rather than a bean.
     */
    object AppVersionFetcher {
        fun fetchAppVersion(bean: FreshBean): LiveData<ViewDataBean<ResultBean<String>>>? {
            if (bean.isFresh) {
                return ShopRepository.getInstance().getAppVersion(bean.map)
            }
            return null
        }
    }
    object OptionalGoodFetcher {
        fun fetchOptionalGoods(bean: FreshBean): LiveData<ViewDataBean<ResultBean<OptionalGoodBean>>>? {
            if (bean.isFresh) {
                // Backs loadGoodList and goodListData().
                return ShopRepository.getInstance().getGroupOptionalGoodsTwo(bean.map)
            }
            return null
        }
    }
    object TaobaoOrderFetcher {
        fun fetchTaobaoOrders(bean: FreshBean): LiveData<ViewDataBean<ResultBean<TaobaoOrderBean>>>? {
            if (bean.isFresh) {
                // Backs loadOrderList and orderListData().
                return ShopRepository.getInstance().getTaobaoOrder(bean.map)
            }
            return null
        }
    }
    object ProfitRecordsFetcher {
        fun fetchProfitRecords(bean: FreshBean): LiveData<ViewDataBean<ResultBean<ProfitRecordsBean>>>? {
            if (bean.isFresh) {
                // Serves both requestLoad and finishLoad through profitRecordsTrigger.
                return ShopRepository.getInstance().getProfitRecords(bean.map)
            }
            return null
        }
    }
    object CommonProblemFetcher {
        fun fetchCommonProblems(bean: FreshBean): LiveData<ViewDataBean<ResultBean<CommonProblemBean>>>? {
            if (bean.isFresh) {
                // getCourseIssue feeds the problemData property, typed as CommonProblemBean.
                return ShopRepository.getInstance().getCourseIssue(bean.map)
            }
            return null
        }
    }
    object AlipayInfoFetcher {
        fun fetchAlipayInfo(bean: FreshBean): LiveData<ViewDataBean<ResultBean<AlipayInfoBean>>>? {
            if (bean.isFresh) {
                // Serves all four names: getAlipayInfoData, getAlipayInfoLiveData,
                // requestAlipayInfo and fetchAlipayInfo.
                return ShopRepository.getInstance().getAlipayInfo(bean.map)
            }
            return null
        }
    }
    object BindAlipayFetcher {
        fun fetchBindAlipay(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs submitBind and bindData().
                return ShopRepository.getInstance().bindAlipay(bean.map)
            }
            return null
        }
    }
    object FindPasswordFetcher {
        fun fetchFindPassword(bean: FreshBean): LiveData<ViewDataBean<ResultBean<Any>>>? {
            if (bean.isFresh) {
                // Backs resetPassword and resetPasswordResult().
                return ShopRepository.getInstance().findPassword(bean.map)
            }
            return null
        }
    }
}
