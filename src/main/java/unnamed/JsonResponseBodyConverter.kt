/*
 * Reads a response body once and checks the server's result code, and only then parses the body
 * into the requested type with Gson. Types whose name contains RemoteResultBean succeed on code
 * 200. Every other type is read as a ResultBean and succeeds only on code 1.
 */
package unnamed

import com.google.gson.Gson
import com.dradarix.chaoquan.data.bean.RemoteResultBean
import com.dradarix.chaoquan.data.bean.ResultBean
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

internal class JsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {

        return value.use {
            // string() consumes and closes the stream, so both parses below work from this String.
            val response = value.string()
            if (type.toString().contains("RemoteResultBean")) {
                val resultBean = gson.fromJson(response, RemoteResultBean::class.java)
                if ("" == response || resultBean == null) {
                    throw UnauthorizedException()
                } else if (resultBean.code != 200) {
                    throw ErrorCodeException(resultBean.code, resultBean.msg)
                }
                return gson.fromJson(response, type)
            } else {
                val resultBean = gson.fromJson(response, ResultBean::class.java)
                if ("" == response || resultBean == null) {
                    throw UnauthorizedException()
                } else if (resultBean.code == 5) {
                    throw ParseException()
                } else if (resultBean.code == 10) {
                    EarnDataHolder.isTokenExpired = true
                    throw CancelledException()
                } else if (resultBean.code != 1) {
                    throw ErrorCodeException(resultBean.code, resultBean.message)
                }
                return gson.fromJson(response, type)
            }
        }
    }
}
