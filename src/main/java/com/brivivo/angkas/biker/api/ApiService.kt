/*
 * Lazily builds one network client per remote service and caches it, so every caller after the
 * first gets the same instance. Each getter reads its volatile field and, only when it is null,
 * builds a Retrofit or GraphQL query client through ApiClient with the caller's OkHttpClient,
 * stores it and returns it. Arguments matter only on the first call: later calls return the cached
 * instance and ignore the endpoint and client they pass. The two allocator getters take their host
 * from the caller, while the others use fixed base addresses.
 */
package com.brivivo.angkas.biker.api

import com.brivivo.angkas.common.api.SmsProviderApi
import com.brivivo.angkas.common.retrofit.ApiClient
import okhttp3.OkHttpClient

object ApiService {

    /**
     * Each field stays null until its getter's first call, then holds that getter's instance for
     * the rest of the process.
     */
    @Volatile
    private var allocatorApi: AllocatorApi? = null
    @Volatile
    private var allocatorV2Api: AllocatorV2Api? = null
    @Volatile
    private var apolloApi: ApolloApi? = null
    @Volatile
    private var redisApi: RedisApi? = null
    @Volatile
    private var smsProviderApi: SmsProviderApi? = null
    @Volatile
    private var announcementApi: AnnouncementApi? = null
    @Volatile
    private var talonOneApi: TalonOneApi? = null
    @Volatile
    private var freshdeskApi: FreshdeskApi? = null

    /**
     * The endpoint lambda runs only while nothing is cached, so a host change after the first call
     * has no effect. Its result gets an https scheme and a trailing slash to form the base URL.
     */
    fun getAllocatorApi(endpoint: () -> String, okHttpClient: OkHttpClient): AllocatorApi {
        return allocatorApi ?: run {
            allocatorApi = ApiClient.getRetrofit("https://${endpoint.invoke()}/", okHttpClient)
                .create(AllocatorApi::class.java)
            allocatorApi!!
        }
    }

    /**
     * This getter caches the same way, but it takes the host as a plain string, which it reads
     * only on the first call.
     */
    fun getAllocatorV2Api(endpoint: String, okHttpClient: OkHttpClient): AllocatorV2Api {
        return allocatorV2Api ?: run {
            allocatorV2Api = ApiClient.getRetrofit("https://$endpoint/", okHttpClient)
                .create(AllocatorV2Api::class.java)
            allocatorV2Api!!
        }
    }

    /**
     * The GraphQL client is wrapped in ApolloApiImpl, so the cached value is the app-level
     * ApolloApi rather than the raw query client.
     */
    fun getApolloApi(okHttpClient: OkHttpClient): ApolloApi {
        return apolloApi ?: run {
            val client = ApiClient.getApolloQueryClient(
                "https://dev.rideapp.example/v1/graphql",
                okHttpClient
            )
            apolloApi = ApolloApiImpl(client)
            apolloApi!!
        }
    }

    fun getRedisApi(okHttpClient: OkHttpClient): RedisApi {
        return redisApi ?: run {
            redisApi = ApiClient.getRetrofit(
                "https://dev.rideapp.example/tracker/",
                okHttpClient
            ).create(RedisApi::class.java)
            redisApi!!
        }
    }

    fun getSmsProviderApi(okHttpClient: OkHttpClient): SmsProviderApi {
        return smsProviderApi ?: run {
            smsProviderApi = ApiClient.getRetrofit(
                "https://otp-auth.rideapp.example/",
                okHttpClient
            ).create(SmsProviderApi::class.java)
            smsProviderApi!!
        }
    }

    fun getAnnouncementApi(okHttpClient: OkHttpClient): AnnouncementApi {
        return announcementApi ?: run {
            announcementApi = ApiClient.getRetrofit(
                "https://announcements.rideapp.example/api/v2/biker/",
                okHttpClient
            ).create(AnnouncementApi::class.java)
            announcementApi!!
        }
    }

    fun getTalonOneApi(okHttpClient: OkHttpClient): TalonOneApi {
        return talonOneApi ?: run {
            talonOneApi = ApiClient.getRetrofit(
                "https://rideapp.talon.example/",
                okHttpClient
            ).create(TalonOneApi::class.java)
            talonOneApi!!
        }
    }

    fun getFreshdeskApi(okHttpClient: OkHttpClient): FreshdeskApi {
        return freshdeskApi ?: run {
            freshdeskApi = ApiClient.getRetrofit(
                "https://rideapp.freshdesk.example/api/",
                okHttpClient
            ).create(FreshdeskApi::class.java)
            freshdeskApi!!
        }
    }
}
