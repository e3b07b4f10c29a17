/*
 * Builds the OkHttp, Retrofit and Apollo clients for network calls. Every OkHttpClient here starts
 * from okHttpClientBuilder, so each one has the same 30-second timeouts and has the backend
 * interceptor as its first interceptor. getSecureClient, getCustomClient and getSmsProviderClient
 * each add one more interceptor after it, for the auth token, custom headers or an API key. Those
 * later interceptors see the request after its URL is rewritten. getRetrofit and
 * getApolloQueryClient then wrap whichever client they are given. The backend setting is read
 * again on every request, so changing the property takes effect without rebuilding any client.
 */
package com.brivivo.angkas.common.retrofit

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.brivivo.angkas.common.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.datasource.CustomHeadersDataSource
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.exception.ClientException
import com.brivivo.angkas.common.exception.NetworkException
import com.brivivo.angkas.common.exception.ServerException
import com.brivivo.angkas.common.extensions.asBearer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds every HTTP client of the app. Each OkHttpClient starts from [okHttpClientBuilder].
 */
object ApiClient {

    /**
     * JVM system property naming the base URL of a backend on this machine. When set, every
     * request goes to its scheme, host and port instead, keeping path and query.
     */
    const val BACKEND_URL_SETTING = "angkas.backend.url"

    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_API_KEY = "X-API-Key"
    /**
     * Carries the host the request was addressed to before the backend setting replaced it.
     */
    private const val HEADER_ORIGINAL_HOST = "X-Original-Host"
    /**
     * Applied separately to connect, read and write, so each phase has its own 30-second limit.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * Added first by okHttpClientBuilder, so it runs ahead of every interceptor that a getter adds
     * later.
     */
    private val backendInterceptor = Interceptor { chain ->
        val request = chain.request()
        // An unset property, or one that OkHttp cannot parse as an HTTP or HTTPS URL, sends the
        // request on unchanged.
        val backend = System.getProperty(BACKEND_URL_SETTING)?.toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(request)
        // Only scheme, host and port are taken from the setting. A setting without an explicit
        // port gets its scheme's default, 80 or 443, so a request on another port moves to that
        // default.
        val url = request.url.newBuilder()
            .scheme(backend.scheme)
            .host(backend.host)
            .port(backend.port)
            .build()
        // header() replaces any X-Original-Host already on the request instead of adding a second
        // one.
        chain.proceed(
            request.newBuilder()
                .url(url)
                .header(HEADER_ORIGINAL_HOST, request.url.host)
                .build()
        )
    }

    /**
     * The base of every client: timeouts and the backend setting.
     */
    fun okHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(backendInterceptor)

    /**
     * Sends the cached auth token as a bearer token. Without a connection the request fails with
     * NetworkException; 4xx and 5xx answers fail with ClientException and ServerException.
     */
    fun getSecureClient(
        authStatusDataSource: AuthStatusDataSource,
        networkStateDataSource: NetworkStateDataSource? = null
    ): OkHttpClient = okHttpClientBuilder()
        .addInterceptor { chain ->
            if (networkStateDataSource?.isConnected() == false) throw NetworkException()

            // The token is looked up on each request, so a token saved between calls is used at
            // once.
            val builder = chain.request().newBuilder()
            // A null or blank token sends the request without this header, leaving any
            // Authorization the caller set in place. Otherwise header() replaces the caller's
            // value.
            authStatusDataSource.getAuthToken()?.takeIf { it.isNotBlank() }?.let {
                builder.header(HEADER_AUTHORIZATION, it.asBearer())
            }
            // A missing connection has already thrown before this point, so no request is sent in
            // that case.
            val response = chain.proceed(builder.build())
            // Codes 400 to 499 and 500 to 599 become exceptions, so Retrofit and Apollo callers
            // get an error and no response body. Every other code is returned unchanged.
            when (response.code) {
                in 400..499 -> {
                    // Closed before throwing, because the caller never receives this response and
                    // so cannot close it.
                    response.close()
                    // The message is the status line's reason phrase. For example, a 404 gives
                    // "404 Not Found", or "404 " under HTTP/2, which sends no phrase.
                    throw ClientException("${response.code} ${response.message}")
                }
                in 500..599 -> {
                    response.close()
                    throw ServerException("${response.code} ${response.message}")
                }
                else -> response
            }
        }
        .build()

    /**
     * Adds the headers of [customHeaders], read again for every request.
     */
    fun getCustomClient(customHeaders: CustomHeadersDataSource): OkHttpClient = okHttpClientBuilder()
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // The headers are read from the data source on every request. header() replaces a
            // header of the same name, so the data source's value overrides the caller's.
            customHeaders.headers.forEach { (name, value) -> builder.header(name, value) }
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Adds only the X-API-Key header. It adds no auth token and does not turn error codes into
     * exceptions.
     */
    fun getSmsProviderClient(apiKey: String): OkHttpClient = okHttpClientBuilder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(HEADER_API_KEY, apiKey).build())
        }
        .build()

    /**
     * Bodies are converted with a default Gson, and service methods may return RxJava 3 types.
     * Retrofit rejects a baseUrl whose path does not end in "/".
     */
    fun getRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * GraphQL calls go through the given OkHttpClient, so with a secure client they also get the
     * bearer header and the error exceptions.
     */
    fun getApolloQueryClient(serverUrl: String, okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(serverUrl)
            .okHttpClient(okHttpClient)
            .build()
}
