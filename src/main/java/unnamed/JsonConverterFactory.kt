/*
 * Plugs Gson into Retrofit. Responses go to JsonResponseBodyConverter, which checks the server's
 * result code before parsing, and request bodies are written as JSON by JsonRequestBodyConverter.
 * The constructor is private, so create() is the only way to build the factory, and it defaults to
 * a new Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory private constructor(gson: Gson?) :
    Converter.Factory() {
    private val gson: Gson?

    init {
        this.gson = gson
        if (this.gson == null) {
            throw NullPointerException("gson == null")
        }
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        // This never returns null, so Retrofit consults no later converter factory for any
        // response type that reaches this one.
        return JsonResponseBodyConverter<Any>(gson!!, type!!)
    }

    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody> {
        // The cast widens the adapter to Any so one converter class serves every body type. A null
        // type makes the !! throw.
        val adapter = gson!!.getAdapter(TypeToken.get(type!!)) as TypeAdapter<Any>
        return JsonRequestBodyConverter<Any>(gson, adapter)
    }

    companion object {
        fun create(gson: Gson = Gson()): JsonConverterFactory = JsonConverterFactory(gson)
    }
}
