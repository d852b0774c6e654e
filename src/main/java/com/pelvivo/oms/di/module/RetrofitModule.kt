/*
 * Builds the single OkHttpClient and Retrofit that the API providers share. The client takes every
 * interceptor in the list that provideInterceptors returns and then TokenAuthenticator, and
 * Retrofit wraps that client with the base URL and a Gson converter.
 */
package com.pelvivo.oms.di.module

import com.pelvivo.oms.common.utils.URL
import com.pelvivo.oms.data.common.TokenAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {

    /**
     * Unscoped and empty, so the client is built with no added interceptors; anything added here
     * applies to every call made through the shared client.
     */
    @Provides
    fun provideInterceptors(): ArrayList<Interceptor> = arrayListOf()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        interceptors: ArrayList<Interceptor>,
        authenticator: TokenAuthenticator
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.authenticator(authenticator).build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(URL.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
