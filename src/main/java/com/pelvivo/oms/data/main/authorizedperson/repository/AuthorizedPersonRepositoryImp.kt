/*
 * Implements AuthorizedPersonRepository by forwarding each call unchanged to the injected
 * AuthorizedPersonApi. Nothing is cached, retried or caught, so Retrofit errors reach the caller
 * as thrown.
 */
package com.pelvivo.oms.data.main.authorizedperson.repository

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthPersonRequest
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedStatusRequest
import javax.inject.Inject

class AuthorizedPersonRepositoryImp @Inject constructor(val authorizedPersonApi: AuthorizedPersonApi) :
    AuthorizedPersonRepository {

    override suspend fun getAuthorizedPersonList(headerMap: HashMap<String, String>): ApiResponse<List<AuthorizedPerson>> {
        return authorizedPersonApi.getAuthorizedPersonList(headerMap)
    }

    /**
     * Names differ from the API's. This method calls updateAuthorizedPersonStatus, and the add and
     * update request methods call addAuthorizedPerson and updateAuthorizedPerson.
     */
    override suspend fun updateAuthorizedStatus(
        headerMap: HashMap<String, String>,
        authorizedStatusRequest: AuthorizedStatusRequest,
    ): ApiResponse<Any> {
        return authorizedPersonApi.updateAuthorizedPersonStatus(headerMap, authorizedStatusRequest)
    }

    override suspend fun addAuthPersonRequest(
        headerMap: HashMap<String, String>,
        authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any> {
        return authorizedPersonApi.addAuthorizedPerson(headerMap, authPersonRequest)
    }

    override suspend fun updateAuthPersonRequest(
        headerMap: HashMap<String, String>,
        authPersonRequest: AuthPersonRequest,
    ): ApiResponse<Any> {
        return authorizedPersonApi.updateAuthorizedPerson(headerMap, authPersonRequest)
    }


}
