package unnamed

import com.google.gson.Gson
import retrofit2.http.FieldMap
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.TreeMap
import io.reactivex.Observable

/**
 * Wraps a service object so each call can be re-signed with a refreshed token and retried when it
 * fails with CancelledException.
 */
class TokenRefreshHandler(private val proxyObject: Any) : InvocationHandler {
    private var tokenExpired = false
    private var signPending = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any, method: Method, args: Array<Any>): Any {
        return Observable.just(true).flatMap {
            // The token-expired flag is raised by a code-10 response. If no refresh has started
            // here yet, fail early so retryWhen below fetches a new token before this call goes
            // out.
            if (EarnDataHolder.isTokenExpired && !tokenExpired) {
                tokenExpired = true
                return@flatMap Observable.error(CancelledException())
            }
            if (signPending && args[0] is Map<*, *>) {
                // After a refresh, the "param" field still holds the old token and sign, so it is
                // rebuilt from the stored token. A call without a FieldMap keeps its argument.
                args[0] = signFieldMap(method, args[0] as Map<String, String>) ?: args[0]
            }
            // Only args[0] is passed on, so proxied methods take exactly one parameter.
            method.invoke(proxyObject, args[0]) as Observable<*>
        }.retryWhen {
            it.flatMap {
                if (it is CancelledException) {
                    val params = HashMap<String, String>()
                    params["token"] = AppUtils.getPreference("token", "")
                    // Seconds, not milliseconds: 1700000000123 ms gives "1700000000".
                    params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
                    // The sign covers only token and timestamp, because it is computed before sign
                    // and param are added.
                    params["sign"] = AppUtils.sign(params)
                    // Descending key order puts token, timestamp and then sign in the JSON, since
                    // "token" > "timestamp" > "sign".
                    val descMap = TreeMap<String, Any>(params).descendingMap()
                    params["param"] = Gson().toJson(descMap)

                    // The plain worker, not this proxy: a code 10 here fails the call instead of
                    // starting another refresh.
                    RetrofitManager.plainRetrofitWorker.refreshToken(mapOf("param" to params["param"]!!)).doOnNext {
                        // The new token is stored before signPending is set, so re-signing on
                        // resubscription reads it.
                        AppUtils.setPreference("token", it.data!!.token)
                        signPending = true
                        EarnDataHolder.isTokenExpired = false
                        tokenExpired = false
                    }
                } else {
                    // Any other error ends the call without a retry.
                    Observable.error(it)
                }
            }
        }

    }


    private fun signFieldMap(method: Method, fieldMap: Map<String, String>): Map<String, String>? {
        if (signPending) {
            val annotations = method.parameterAnnotations
            if (annotations != null && annotations.isNotEmpty()) {
                for (list in annotations) {
                    for (an in list) {
                        if (an is FieldMap) {
                            // Strips the old token, sign and param, so the new sign covers the
                            // remaining fields plus the current token.
                            val map = AppUtils.parseParams(fieldMap["param"] as String)
                            map!!.remove("token")
                            map.remove("sign")
                            map.remove("param")
                            map["token"] = AppUtils.getPreference("token", "")
                            map["sign"] = AppUtils.sign(map)
                            val params = TreeMap<String, Any>(map).descendingMap()
                            map["param"] = Gson().toJson(params)
                            return mapOf("param" to map["param"]!!)
                        }
                    }
                }

            }
            signPending = false
        }
        return null
    }

}
