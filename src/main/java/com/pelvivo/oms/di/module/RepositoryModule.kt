/*
 * Tells Hilt which concrete class to hand out whenever one of six repository interfaces is
 * requested. Each @Binds method is abstract and has no body. It only maps an implementation type
 * to its interface, so each implementation must be injectable on its own, for example through an
 * @Inject constructor. These bindings set no scope, so whether callers share one instance depends
 * on any scope declared on the implementation classes.
 */
package com.pelvivo.oms.di.module

import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonRepository
import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonRepositoryImp
import com.pelvivo.oms.data.main.chat.repository.ChatRepository
import com.pelvivo.oms.data.main.chat.repository.ChatRepositoryImp
import com.pelvivo.oms.data.main.home.repository.HomeRepository
import com.pelvivo.oms.data.main.home.repository.HomeRepositoryImp
import com.pelvivo.oms.data.main.login.repository.UserRepository
import com.pelvivo.oms.data.main.login.repository.UserRepositoryImp
import com.pelvivo.oms.data.main.order.repository.OrderRepository
import com.pelvivo.oms.data.main.order.repository.OrderRepositoryImp
import com.pelvivo.oms.data.main.payment.repository.PaymentRepository
import com.pelvivo.oms.data.main.payment.repository.PaymentRepositoryImp
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun bindAuthorizedPersonRepository(
        repository: AuthorizedPersonRepositoryImp
    ): AuthorizedPersonRepository

    @Binds
    abstract fun bindChatRepository(repository: ChatRepositoryImp): ChatRepository

    @Binds
    abstract fun bindHomeRepository(repository: HomeRepositoryImp): HomeRepository

    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImp): UserRepository

    @Binds
    abstract fun bindOrderRepository(repository: OrderRepositoryImp): OrderRepository

    @Binds
    abstract fun bindPaymentRepository(repository: PaymentRepositoryImp): PaymentRepository
}
