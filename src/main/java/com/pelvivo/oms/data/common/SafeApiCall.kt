/*
 * Runs a suspending call on Dispatchers.IO and returns UiState.Success with its result or
 * UiState.Error with the caught exception.
 */
package com.pelvivo.oms.data.common

import com.pelvivo.oms.domain.base.UiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface SafeApiCall {
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> T): UiState<T> {
        return withContext(Dispatchers.IO) {
            try {
                UiState.Success(apiCall.invoke())
            } catch (throwable: Exception) {
                UiState.Error(throwable)
            }
        }
    }
}
