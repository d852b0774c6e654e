/*
 * Extensions for SharedFlow that pass only non-null values to an observer and emit UiState
 * Loading, Success or Error values into a MutableSharedFlow.
 */
package com.pelvivo.oms.common.extensions

import android.util.Log
import com.pelvivo.oms.domain.base.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> SharedFlow<T>.safeCollect(observer: (T) -> Unit) {
    // Uses collectLatest, so a newer value cancels handling of the previous one if that handling
    // is still suspended.
    collectLatest { data ->
        if (data != null) {
            observer.invoke(data)
        } else {
            Log.d("SharedFlow", "shared flow data value is null")
        }
    }
}

suspend fun <T> MutableSharedFlow<UiState<T>>.setShareFlowLoading() {
    // Like the other setters, emit may suspend, depending on the flow's buffer and subscribers.
    this.emit(UiState.Loading())
}

suspend fun <T> MutableSharedFlow<UiState<T>>.setShareFlowSuccess(data: T) {
    this.emit(UiState.Success(data))
}

suspend fun <T> MutableSharedFlow<UiState<T>>.setShareFlowError(throwable: Throwable) {
    this.emit(UiState.Error(throwable))
}
