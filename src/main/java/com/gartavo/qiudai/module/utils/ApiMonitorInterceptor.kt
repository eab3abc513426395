/*
 * Captures details of HTTP calls passing through an OkHttp client and reports them as JSON events
 * through Adjust. For GET and POST requests, intercept fills an ApiLogBean with the path, query
 * and body before proceeding. A non-200 response adds the code, timing, size and, for text, the
 * body. A call that throws is reported only while the network is available. log attaches the
 * current user id, serialises the bean with Gson and sends it, and 200 responses pass through
 * unreported.
 */
package com.gartavo.qiudai.module.utils

import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.gartavo.qiudai.module.bean.ApiLogBean
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.util.StaticData
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Each intercept call builds its own ApiLogBean, so no log data is shared between requests.
 */
class ApiMonitorInterceptor : Interceptor {
    private val TAG = "API_MONITOR"

    /**
     * Fallback charset used when a body's content type declares none.
     */
    private val UTF8 = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var apiLogBean = ApiLogBean()

        val request = chain.request()
        // The timer starts before the request body is copied, so the logged time covers that copy
        // as well as everything up to the return of chain.proceed.
        val start = System.nanoTime()
        if (request.method() == "GET" || request.method() == "POST") {
            val requestBody = request.body()

            apiLogBean.version = "1.2.4.1"
            apiLogBean.appChannel = StaticData.APP_CHANNEL_ID
            apiLogBean.method = request.method()
            apiLogBean.url = request.url().encodedPath()
            // The query string goes into body first and any request body is appended with no
            // separator, so query "a=1" plus form body "b=2" logs "a=1b=2".
            apiLogBean.body = request.url().encodedQuery()

            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    apiLogBean.contentType = requestBody.contentType().toString()
                }

                // The body is serialised into an in-memory Buffer only to read it as text;
                // chain.proceed writes it again when sending.
                val bufferedSink = Buffer()
                requestBody.writeTo(bufferedSink)

                var charset = UTF8
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    // charset(UTF8) returns the declared charset or the UTF-8 default, and the
                    // elvis operator keeps the type non-null.
                    charset = contentType.charset(UTF8) ?: UTF8
                }

                val bodyStr = bufferedSink.readString(charset)
                apiLogBean.body += bodyStr
            }
        }
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // A transport error is recorded, reported only while the device has network, then
            // rethrown so the caller still sees the failure.
            apiLogBean.exceptionMsg = "<-- " + request.method() + "  HTTP FAILED: " + e
            if (NetworkUtil.isNetAvailable(DemoCache.getContext())) {
                log(apiLogBean)
            }
            throw e
        }

        val took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val code = response.code()

        // Only non-200 GET/POST responses are reported
        if (request.method() == "GET" || request.method() == "POST") {
            if (code != 200) {
                apiLogBean.responseCode = code
                val responseBody = response.body()
                // contentLength is -1 when unknown and a missing body counts as 0; for example 350
                // ms and 120 bytes give "350 ms  120-byte".
                val contentLength = responseBody?.contentLength() ?: 0
                apiLogBean.tookMs =
                    "$took ms  " + if (contentLength != -1L) "$contentLength-byte" else "unknown-length"

                val source = responseBody!!.source()
                // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone of
                // that buffer leaves it intact for whoever consumes the response.
                source.request(java.lang.Long.MAX_VALUE)
                val buffer = source.buffer
                var charset: Charset? = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8)
                    if (charset == null) {
                        charset = UTF8
                    }
                }

                // Binary bodies are left out; only text that passes isPlaintext is stored.
                if (isPlaintext(buffer)) {
                    apiLogBean.responseBody = buffer.clone().readString(charset!!)
                }

                log(apiLogBean)
            }
        }
        return response
    }

    // Inspects up to the first 16 code points of the buffer for control characters
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // At most 64 bytes are copied; a multibyte character cut off at that limit makes
            // readUtf8CodePoint throw EOFException, which counts as not plain text.
            val byteCount: Long = if (buffer.size() < 64) buffer.size() else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }

    }

    private fun log(apiLog: ApiLogBean) {
        val userBean = Preferences.getUser()
        // Reports made without a logged-in user carry an empty uid.
        apiLog.uid = if (userBean == null || TextUtils.isEmpty(userBean.uid)) "" else userBean.uid

        // Each report becomes one Adjust event carrying the whole bean as a JSON string under the
        // "log" callback parameter.
        val json = Gson().toJson(apiLog)

        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
        event.addCallbackParameter("log", json)
        Adjust.trackEvent(event)
    }
}
