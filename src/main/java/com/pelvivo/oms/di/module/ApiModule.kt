/*
 * Supplies the app's API interfaces as application-wide singletons for Hilt injection. Six of the
 * seven providers create their interface from the one Retrofit that the component supplies, so
 * they share its base URL, its Gson converter and its HTTP client with that client's
 * authenticator. The TokenApi provider takes no dependencies and builds a separate Retrofit of its
 * own.
 */
package com.pelvivo.oms.di.module

import com.pelvivo.oms.common.utils.URL
import com.pelvivo.oms.data.common.TokenApi
import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonApi
import com.pelvivo.oms.data.main.chat.repository.ChatApi
import com.pelvivo.oms.data.main.home.repository.HomeApi
import com.pelvivo.oms.data.main.login.repository.UserApi
import com.pelvivo.oms.data.main.order.repository.OrderApi
import com.pelvivo.oms.data.main.payment.repository.PaymentApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    @Provides
    @Singleton
    fun provideAuthorizedApi(retrofit: Retrofit): AuthorizedPersonApi =
        retrofit.create(AuthorizedPersonApi::class.java)

    @Provides
    @Singleton
    fun provideChatApi(retrofit: Retrofit): ChatApi = retrofit.create(ChatApi::class.java)

    @Provides
    @Singleton
    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)

    @Provides
    @Singleton
    fun providePaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    @Singleton
    fun provideOrderApi(retrofit: Retrofit): OrderApi = retrofit.create(OrderApi::class.java)

    /**
     * The refresh call gets its own client without TokenAuthenticator, so a 401 on it is not
     * retried.
     */
    @Provides
    @Singleton
    fun provideTokenApi(): TokenApi = Retrofit.Builder()
        .baseUrl(URL.BASE_URL)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TokenApi::class.java)
}
