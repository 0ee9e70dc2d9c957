/*
 * OkHttp interceptor for requests that carry a "url_type" header. It strips that header, swaps the
 * scheme, host and port when the value is "version", and attaches the stored cookie string.
 * Requests without the header pass through untouched.
 */
package unnamed

import android.util.Log
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class UrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val oldUrl = originRequest.url()

        var newBaseUrl: HttpUrl? = oldUrl
        val newRequestBuilder = originRequest.newBuilder()
        val headers = originRequest.headers("url_type")
        if (headers != null && headers.isNotEmpty()) {

            newRequestBuilder.removeHeader("url_type")

            // Only the first value counts. For any value other than "version", newBaseUrl stays
            // the old URL, so the host is unchanged, but the header is still removed and Cookie is
            // still set.
            val headerType = headers[0]
            if ("version" == headerType) {
                newBaseUrl = HttpUrl.parse("http://update.host.example/")
            }
            val newUrl = oldUrl.newBuilder()
                    .scheme(newBaseUrl!!.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build()
            Log.e("Url", "intercept: $newUrl")

            // header() replaces any Cookie already present on the request.
            return chain.proceed(newRequestBuilder.url(newUrl)
                .header("Cookie", AppUtils.getPreference("cookieStr", ""))
                .build()
            )
        } else {
            return chain.proceed(originRequest)
        }

    }
}
