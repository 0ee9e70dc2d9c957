/*
 * Declares the server's endpoints as Retrofit methods, each of which builds one HTTP request and
 * returns an RxJava Observable of a ResultBean envelope. Most are form-encoded POSTs whose map
 * becomes form fields, getAppVersion is a GET with query parameters, and uploadHeadImage posts a
 * ready-made RequestBody. Every return type is ResultBean, so a Retrofit instance built with
 * JsonConverterFactory sends every response through the ResultBean branch of
 * JsonResponseBodyConverter, where only code 1 counts as success. TokenRefreshHandler can wrap an
 * implementation of this interface, refresh the token on code 10 and rebuild a FieldMap argument's
 * "param" entry before retrying.
 */
package unnamed

import com.dradarix.chaoquan.data.bean.AlipayInfoBean
import com.dradarix.chaoquan.data.bean.CommonProblemBean
import com.dradarix.chaoquan.data.bean.EarnDataBean
import com.dradarix.chaoquan.data.bean.GroupGoodBean
import com.dradarix.chaoquan.data.bean.HomeNewPageBean
import com.dradarix.chaoquan.data.bean.OptionalGoodBean
import com.dradarix.chaoquan.data.bean.PrimarySortBean
import com.dradarix.chaoquan.data.bean.ProfitRecordsBean
import com.dradarix.chaoquan.data.bean.ResultBean
import com.dradarix.chaoquan.data.bean.SecondarySortBean
import com.dradarix.chaoquan.data.bean.SettingUserInfoBean
import com.dradarix.chaoquan.data.bean.ShareCircleBean
import com.dradarix.chaoquan.data.bean.ShareRegisterBean
import com.dradarix.chaoquan.data.bean.TaobaoOrderBean
import com.dradarix.chaoquan.data.bean.TaokoulingBean
import com.dradarix.chaoquan.data.bean.TokenBean
import com.dradarix.chaoquan.data.bean.UserCenterBean
import com.dradarix.chaoquan.data.bean.UserProfitBean
import com.dradarix.chaoquan.data.bean.UserTeamInfoBean
import com.dradarix.chaoquan.data.bean.UserTeamMemberBean
import com.dradarix.chaoquan.data.bean.WithdrawRecordsBean
import okhttp3.RequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, and each path resolves
 * against the base URL. A changed path string silently targets another endpoint, because nothing
 * checks it at compile time.
 */
interface ApiService {

    /**
     * The static header url_type with value version is added to this request only. Because this is
     * a GET, each params entry goes into the query string. This is the only endpoint whose data
     * field is a plain String.
     */
    @Headers("url_type:version")
    @GET("cqversion.json")
    fun getAppVersion(@QueryMap params: MutableMap<String, String>): Observable<ResultBean<String>>

    /**
     * Each params entry is URL-encoded into the body as a form field. Retrofit rejects a
     * form-encoded method that has no field parameter, and it throws if the map holds a null key
     * or value.
     */
    @FormUrlEncoded
    @POST("api/Course/issue")
    fun getCourseIssue(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<CommonProblemBean>>

    @FormUrlEncoded
    @POST("api/Receive/showOrder")
    fun getTaobaoOrder(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<TaobaoOrderBean>>

    /**
     * Parses into the same OptionalGoodBean type as getOptionalGoods below, but calls a different
     * server path.
     */
    @FormUrlEncoded
    @POST("api/TaobaoItem/optionalTwo")
    fun getOptionalGoodsTwo(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<OptionalGoodBean>>

    @FormUrlEncoded
    @POST("api/Index/index")
    fun getHomePage(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<HomeNewPageBean>>

    /**
     * With data typed as Any, Gson leaves the payload as its generic maps, lists, strings or
     * doubles. The caller learns of success only because the converter did not throw.
     */
    @FormUrlEncoded
    @POST("api/seller/checkMobile")
    fun checkMobile(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/send/sendPwdInfo")
    fun sendPasswordCode(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/findPass")
    fun findPassword(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/editPwd")
    fun editPassword(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/qrcode")
    fun getShareQrcode(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<ShareRegisterBean>>

    /**
     * This method has no form encoding. Retrofit's built-in handling sends this RequestBody with
     * its own content type, so neither JsonRequestBodyConverter nor field encoding touches it.
     */
    @POST("api/Upload/uploadHeadImg")
    fun uploadHeadImage(@Body requestBody: RequestBody): Observable<ResultBean<Any>>

    /**
     * Takes a read-only Map because TokenRefreshHandler passes mapOf with the single "param"
     * entry. TokenRefreshHandler calls it on the plain worker, so code 10 here fails the refresh.
     */
    @FormUrlEncoded
    @POST("api/Send/freshToken")
    fun refreshToken(@FieldMap params: Map<String, String>): Observable<ResultBean<TokenBean>>

    @FormUrlEncoded
    @POST("api/TaobaoItem/itemLibrary")
    fun getItemLibrary(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<GroupGoodBean>>

    @FormUrlEncoded
    @POST("api/Index/showSetRebate")
    fun getRebateSettings(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<EarnDataBean>>

    @FormUrlEncoded
    @POST("api/Category/showCategory")
    fun getPrimaryCategories(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<PrimarySortBean>>

    @FormUrlEncoded
    @POST("api/Category/showSecondCategory")
    fun getSecondaryCategories(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<SecondarySortBean>>

    @FormUrlEncoded
    @POST("api/TaobaoItem/optional")
    fun getOptionalGoods(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<OptionalGoodBean>>

    @FormUrlEncoded
    @POST("api/TaobaoItem/word")
    fun getTaokouling(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<TaokoulingBean>>

    @FormUrlEncoded
    @POST("api/Article/listInfo")
    fun getShareCircleList(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<ShareCircleBean>>

    @FormUrlEncoded
    @POST("api/Article/share")
    fun shareArticle(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    /**
     * Like bindMobile and refreshToken, this call's data parses into a TokenBean.
     */
    @FormUrlEncoded
    @POST("api/WeixinLogin/mobileLogin")
    fun loginByMobile(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<TokenBean>>

    @FormUrlEncoded
    @POST("api/WeixinLogin/bindMobile")
    fun bindMobile(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<TokenBean>>

    @FormUrlEncoded
    @POST("api/WeixinLogin/sendInfo")
    fun sendWeixinInfo(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/showSet")
    fun getUserSettings(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<SettingUserInfoBean>>

    @FormUrlEncoded
    @POST("api/Seller/logout")
    fun logout(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/Seller/index")
    fun getUserCenter(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<UserCenterBean>>

    @FormUrlEncoded
    @POST("api/seller/myTeam")
    fun getMyTeam(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<UserTeamInfoBean>>

    /**
     * This is the only endpoint whose data is a JSON array. The converter parses it with the full
     * generic type, so each element becomes a UserTeamMemberBean instead of a generic map.
     */
    @FormUrlEncoded
    @POST("api/seller/teamNumber")
    fun getTeamMembers(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<List<UserTeamMemberBean>>>

    @FormUrlEncoded
    @POST("api/seller/setRemark")
    fun setRemark(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/myWallet")
    fun getMyWallet(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<UserProfitBean>>

    @FormUrlEncoded
    @POST("api/seller/earnRecord")
    fun getEarnRecords(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<ProfitRecordsBean>>

    @FormUrlEncoded
    @POST("api/seller/withdrawRecord")
    fun getWithdrawRecords(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<WithdrawRecordsBean>>

    @FormUrlEncoded
    @POST("api/seller/showWithdrawInfo")
    fun getWithdrawInfo(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<AlipayInfoBean>>

    @FormUrlEncoded
    @POST("api/seller/withdraw")
    fun withdraw(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/send/sendAlipayInfo")
    fun sendAlipayCode(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/queryBindMobile")
    fun queryBindMobile(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/send/sendBindSelf")
    fun sendBindSelfCode(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/bind/bindAlipay")
    fun bindAlipay(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>

    @FormUrlEncoded
    @POST("api/seller/setMerchname")
    fun setMerchantName(@FieldMap params: MutableMap<String, String>): Observable<ResultBean<Any>>
}
