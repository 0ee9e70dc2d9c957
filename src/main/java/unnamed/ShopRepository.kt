/*
 * Keeps one shared repository whose methods each start a service call and return it as LiveData
 * through LiveDataConverter.toLiveData. All methods but four copy only the "param" entry of their
 * map into a new mutable map, call RetrofitManager.retrofitWorker, subscribe on the io scheduler
 * and deliver on the Android main thread. Six calls switch to an io worker first and run a mapper
 * there, so that reshaping stays off the main thread. uploadAvatar sends a multipart body, and
 * editPassword, getShareRegisterInfo and getAppVersion send their whole map.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.ViewDataBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * @description 数据仓库类
 */

class ShopRepository {
    /**
     * Returns the one instance held by SingletonHolder, created when that object is first
     * accessed.
     */
    companion object {
        fun getInstance() = SingletonHolder.sharedRepository
    }

    object SingletonHolder {
        val sharedRepository = ShopRepository()
    }


    /**
     * params["param"]!! throws NullPointerException at call time, before any request, when the key
     * is missing; other entries are dropped. GroupGoodMapper runs on an io worker before the
     * main-thread delivery.
     */
    fun getGroupGoods(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getItemLibrary(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(
        GroupGoodMapper).observeOn(AndroidSchedulers.mainThread()))
    fun uploadAvatar(token:String,thumb:String): LiveData<ViewDataBean<ResultBean<Any>>> {
        // File only wraps the path; OkHttp reads the file when it writes the request body, so a
        // missing file fails during the upload, not here.
        val file = File(thumb)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The form has three parts: the token, a "name" field set to "heads", and the file under
        // the field "heads" with its own file name.
        return LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.uploadHeadImage(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token",token)
            .addFormDataPart("name","heads").addFormDataPart("heads",file.name,requestFile).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    }

    /**
     * No mapper, so the response reaches LiveData as the service returns it; every other call
     * without a map step has this shape.
     */
    fun getEarnData(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getRebateSettings(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    /**
     * Repository and service names often differ (getPrimarySorts calls getPrimaryCategories,
     * getUserProfit calls getMyWallet, getProfitRecords calls getEarnRecords), so trace a call by
     * the service name.
     */
    fun getPrimarySorts(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getPrimaryCategories(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getSecondarySorts(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getSecondaryCategories(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    /**
     * getOptionalGoods and getOptionalGoodsWithCoupon call the same service method with the same
     * param and differ only in mapper: this one processes the whole map_data list, the next only
     * its first item into couponGood.
     */
    fun getOptionalGoods(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getOptionalGoods(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(OptionalGoodListMapper).observeOn(AndroidSchedulers.mainThread()))
    fun getOptionalGoodsWithCoupon(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getOptionalGoods(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(OptionalGoodCouponMapper).observeOn(AndroidSchedulers.mainThread()))
    fun getTaokouling(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getTaokouling(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    /**
     * ShareCircleMapper parses HTML and JSON for every entry; the io hop keeps that work off the
     * main thread.
     */
    fun getShareCircles(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getShareCircleList(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(
        ShareCircleMapper).observeOn(AndroidSchedulers.mainThread()))
    fun shareArticle(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.shareArticle(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun loginByMobile(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.loginByMobile(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun bindMobile(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.bindMobile(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun sendWeixinInfo(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.sendWeixinInfo(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getUserSettings(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getUserSettings(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun logout(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.logout(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getUserCenter(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getUserCenter(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getUserTeamInfo(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getMyTeam(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getUserTeamMembers(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getTeamMembers(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun setRemark(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.setRemark(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getUserProfit(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getMyWallet(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getProfitRecords(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getEarnRecords(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getWithdrawRecords(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getWithdrawRecords(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getAlipayInfo(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getWithdrawInfo(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun sendBindSelfCode(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.sendBindSelfCode(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun queryBindMobile(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.queryBindMobile(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun sendPasswordCode(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.sendPasswordCode(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun sendAlipayCode(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.sendAlipayCode(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun bindAlipay(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.bindAlipay(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun withdraw(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.withdraw(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun setMerchantName(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.setMerchantName(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun checkMobile(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.checkMobile(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun findPassword(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.findPassword(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getCourseIssue(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getCourseIssue(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getTaobaoOrder(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getTaobaoOrder(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    /**
     * OptionalGoodBeanMapper hands the list to AppUtils.formatGoods on an io worker.
     */
    fun getGroupOptionalGoodsTwo(params: Map<String,String>)= LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getOptionalGoodsTwo(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(OptionalGoodBeanMapper).observeOn(AndroidSchedulers.mainThread()))
    /**
     * HomePageMapper fills the banner and part fields of data on an io worker; observers receive
     * the response only after it has run.
     */
    fun getHomePageNew(params: Map<String,String>)=  LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getHomePage(mutableMapOf("param" to params["param"]!!)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(HomePageMapper).observeOn(AndroidSchedulers.mainThread()))
    /**
     * Unlike the calls above, the whole map is copied and sent, so every entry reaches the service
     * and a missing "param" key does not throw.
     */
    fun editPassword(params:Map<String,String>)=LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.editPassword(params.toMutableMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    /**
     * Same whole-map form as editPassword, as is getAppVersion below.
     */
    fun getShareRegisterInfo(params:Map<String,String>)=LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getShareQrcode(params.toMutableMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
    fun getAppVersion(params:Map<String,String>)=LiveDataConverter.toLiveData(RetrofitManager.retrofitWorker.getAppVersion(params.toMutableMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

}
