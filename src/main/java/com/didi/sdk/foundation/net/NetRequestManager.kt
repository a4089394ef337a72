/*
 * Singleton HTTP client on HttpURLConnection. execute does the synchronous work: privacy
 * filtering, encoding, routing, sending and reading. sendRequest runs execute in a FutureTask on
 * the IO pool, parses the body with Gson and posts the answer to the main thread. Each call's tag
 * stays in running until its answer is delivered or cancelRequest drops it. With a null callback,
 * the first sendRequest parses as String.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo
import com.didi.sdk.foundation.net.privacy.removePrivacyHeader
import com.didi.sdk.foundation.net.privacy.removePrivacyParam
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the app's HTTP requests. Every URL passes through [route], so the system property
 * [SERVER_SETTING] points all servers at one base URL; the privacy filter drops forbidden headers
 * and params before sending.
 */
class NetRequestManager private constructor() {

    /** Keys that must not be sent; [urlPrefixes] limits the URLs it applies to (empty: all). */
    class PrivacyFilter(
        private val headerKeys: Set<String>,
        private val paramKeys: Set<String>,
        private val urlPrefixes: Set<String> = emptySet()
    ) {
        fun shouldFilterHeader(url: String) = headerKeys.isNotEmpty() && appliesTo(url)
        fun shouldFilterParam(url: String) = paramKeys.isNotEmpty() && appliesTo(url)
        fun isHeaderForbidden(key: String, url: String) = key in headerKeys
        fun isParamForbidden(key: String, url: String) = key in paramKeys
        /**
         * An empty prefix set covers every URL; otherwise one matching prefix is enough. The key
         * checks ignore the URL and match exactly, so the shouldFilter test has to come first.
         */
        private fun appliesTo(url: String) = urlPrefixes.isEmpty() || urlPrefixes.any { url.startsWith(it) }
    }

    class NetConfig(private val privacyFilter: PrivacyFilter?) {
        fun getPrivacyFilter() = privacyFilter
    }

    private var netConfig: NetConfig? = null
    /**
     * Whichever removes a tag first, the delivery or cancelRequest, decides the outcome, so each
     * callback runs at most once.
     */
    private val running = ConcurrentHashMap<Any, Future<*>>()
    private val gson = Gson()

    fun init(config: NetConfig) {
        netConfig = config
    }

    fun getNetConfig(): NetConfig? = netConfig

    fun isPrivacyFilterEnabled(): Boolean = PrivacyParamsApollo.isAllowNewPrivacy()

    /**
     * Sends on the IO pool and answers [callback] on the main thread with the body parsed as the
     * type [callback] declares for NetRequestCallback. Returns the tag that [cancelRequest] takes.
     */
    fun <T> sendRequest(
        method: String,
        url: String,
        params: Map<String, Any?>,
        headers: Map<String, Any?>,
        callback: NetRequestCallback<T>?
    ): Any = sendRequest(method, url, params, headers, callback?.let { responseType(it.javaClass) } ?: String::class.java, callback)

    /** As above, with the body parsed as [type] (String: the body itself). */
    fun <T> sendRequest(
        method: String,
        url: String,
        params: Map<String, Any?>,
        headers: Map<String, Any?>,
        type: Type,
        callback: NetRequestCallback<T>?
    ): Any {
        // A fresh object for each call, so two requests to the same URL are cancelled separately.
        val tag = Any()
        val task = FutureTask {
            // Parsing happens inside the try too, so a bad body reaches onReceiveError with errno
            // -1 and the exception text. The callback itself runs later, outside the try.
            val answer: () -> Unit = try {
                val body = execute(method, url, params, headers)
                @Suppress("UNCHECKED_CAST")
                val response = (if (type == String::class.java) body else gson.fromJson<Any>(body, type)) as T
                { callback?.onReceiveResponse(url, response) }
            } catch (e: Exception) {
                { callback?.onReceiveError(url, BaseNetResponse(-1, e.toString())) }
            }
            ThreadUtils.runOnUiThread {
                // A cancel that lands after the answer was posted still wins, because the tag is
                // already gone.
                if (running.remove(tag) != null) answer()
            }
        }
        // Stored before the task is submitted, so even a fast task finds its tag when it answers.
        running[tag] = task
        ThreadUtils.ioExecutor.execute(task)
        return tag
    }

    /** Drops the request: its callback is not called. */
    fun cancelRequest(tag: Any) {
        // cancel(true) interrupts a running worker; an unknown or already answered tag does
        // nothing.
        running.remove(tag)?.cancel(true)
    }

    /** Sends at once on the calling thread and returns the body; throws on a failed connection or HTTP error. */
    fun execute(method: String, url: String, params: Map<String, Any?>, headers: Map<String, Any?>): String {
        // Filtering works on copies, so the caller's maps stay as passed; a null filter result
        // sends no params or headers.
        val sentParams = params.toMutableMap().removePrivacyParam(url).orEmpty()
        val sentHeaders = headers.toMutableMap().removePrivacyHeader(url).orEmpty()
        // Keys and values are URL-encoded in UTF-8, and null values become empty: {type=2, q=a b}
        // gives type=2&q=a+b.
        val query = sentParams.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
        }
        val isGet = method.equals("GET", ignoreCase = true)
        // GET joins the query with & if the URL already has ?, else with ?. route runs afterwards
        // and keeps the query.
        val target = route(if (isGet && query.isNotEmpty()) url + (if ('?' in url) "&" else "?") + query else url)
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.uppercase()
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            sentHeaders.forEach { (key, value) -> connection.setRequestProperty(key, value?.toString() ?: "") }
            if (!isGet) {
                connection.doOutput = true
                // The caller's Content-Type stays; application/json sends the params as one JSON object.
                val contentType = sentHeaders.entries.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value?.toString()
                if (contentType == null) connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // The test is a prefix match, so application/json; charset=utf-8 also sends JSON;
                // any other caller type sends the form query.
                val body = if (contentType?.startsWith("application/json") == true) gson.toJson(sentParams) else query
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Codes of 400 and up throw, so sendRequest reports them through onReceiveError.
            if (connection.responseCode >= 400) {
                throw java.io.IOException("HTTP " + connection.responseCode + " from " + target)
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** System property: base URL (such as http://127.0.0.1:8080) that every server URL is sent to. */
        const val SERVER_SETTING = "driver.server"
        /**
         * Applied to connect and read separately, so one request can wait about 20 s in all.
         */
        private const val TIMEOUT_MS = 10_000
        private val INSTANCE = NetRequestManager()

        @JvmStatic
        fun get() = INSTANCE

        /**
         * With [SERVER_SETTING] set, https://host/path?query becomes <setting>/host/path?query;
         * unset, the URL is kept.
         */
        @JvmStatic
        fun route(url: String): String {
            val base = System.getProperty(SERVER_SETTING)
            if (base.isNullOrEmpty()) return url
            val uri = URI(url)
            val rest = (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
            // Example: setting B/ and a URL with host h, path /p and query a=1 give B/h/p?a=1.
            // Scheme, port, user info and fragment are dropped, and a malformed URL throws from
            // URI.
            return base.trimEnd('/') + "/" + (uri.host ?: "") + rest
        }

        /** The T of the NetRequestCallback<T> that the class implements, searched up its superclasses. */
        @JvmStatic
        fun responseType(type: Class<*>): Type {
            var current: Class<*>? = type
            while (current != null) {
                // Only interfaces a class lists directly are checked, so a class that gets
                // NetRequestCallback through another interface falls back to String. An object
                // expression such as the guide callback resolves to its named type.
                for (candidate in current.genericInterfaces) {
                    if (candidate is ParameterizedType && candidate.rawType == NetRequestCallback::class.java) {
                        return candidate.actualTypeArguments[0]
                    }
                }
                current = current.superclass
            }
            return String::class.java
        }
    }
}
