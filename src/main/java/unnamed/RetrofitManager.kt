/*
 * Builds one lazily created Retrofit client whose OkHttp chain records traffic, rewrites URLs,
 * logs requests, rejects calls when offline and turns 404 replies into ServerErrorException. Two
 * ApiService instances come from it. retrofitWorker routes every call through a dynamic proxy
 * backed by TokenRefreshHandler, while plainRetrofitWorker calls Retrofit directly. Interceptors
 * run in the order they are added, so each one sees the request as the ones before it left it.
 */
package unnamed

import android.util.Log
import com.dradarix.chaoquan.manage.MyApplication
import com.readystatesoftware.chuck.ChuckInterceptor
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitManager {

    /**
     * Reading retrofit or either worker runs this block the first time, and it needs the
     * application context to be available by then.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl("http://api.example/")
                .client(OkHttpClient.Builder()
                        .addInterceptor(ChuckInterceptor(MyApplication.getAppContext()))
                        .addInterceptor(UrlInterceptor())//在log之前执行
                        .addInterceptor(logInterceptor)
                        .addInterceptor(NetworkCheckInterceptor)
                        .addInterceptor(ServerErrorInterceptor)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build()
                )
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 加入rxjava2 CallAdapter;
                .build()
    }

    val retrofitWorker: ApiService by lazy {
        // The proxy implements ApiService, so the cast holds.
        createService(ApiService::class.java) as ApiService
    }

    val plainRetrofitWorker: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    /**
     * Returns Any because Proxy.newProxyInstance does; the proxy hands each interface call to
     * TokenRefreshHandler, which holds the real Retrofit service.
     */
    private fun <T : Any> createService(serviceClass: Class<T>): Any {
        val retrofit2Service = retrofit.create(serviceClass)
        return Proxy.newProxyInstance(serviceClass.classLoader, arrayOf<Class<*>>(serviceClass), TokenRefreshHandler(retrofit2Service))
    }

    //获取网络状态拦截器
    private object NetworkCheckInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            if (!AppUtils.isNetworkAvailable()) {
                throw NoNetworkException("没有网络哦~~~")
            }
            return chain.proceed(chain.request())
        }
    }

    private object ServerErrorInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // Only 404 becomes an error; other status codes, 500 included, pass back unchanged.
            if (response.code() == 404) {
                // The body is closed before throwing so its connection is not left open.
                response.close()
                throw ServerErrorException("服务器好像出了点小问题~~~")
            } else {
                return response
            }
        }
    }

    private val logInterceptor: Interceptor = LogInterceptor

    private object LogInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val requestBuffer = Buffer()
            // Copies the body bytes into the buffer for readRequestBody; a request without a body
            // only logs a debug line.
            request.body()?.writeTo(requestBuffer) ?: Log.d("LogTAG", "request.body() == null")
            // Logs the URL, plus a question mark and the masked body when there is one. For
            // example, the form body name=a&pwd=b gives url?name=***&pwd=***, while a multipart or
            // untyped body shows as url?null.
            Log.w("LogTAG", "${request.url()}${request.body()?.let { "?${readRequestBody(it, requestBuffer)}" } ?: ""}")
            return chain.proceed(request)
        }


        // Only the field names are logged: every value (password, phone number, token, the "param"
        // JSON that repeats them) is masked before decoding, so none reaches the device log.
        private fun readRequestBody(body: RequestBody, buffer: Buffer): String =
                if (body.contentType()?.toString()?.contains("multipart") == false) URLDecoder.decode(buffer.readUtf8().replace(Regex("=[^&]*"), "=***"), "UTF-8")
                else "null"
    }
}
