/*
 * LiveData helpers for UiState streams. The setters post Success, Loading, Error or Empty,
 * setApiResponse turns an ApiResponse into Success or Error, isLoading checks the current value,
 * and safeObserve skips null values.
 */
package com.pelvivo.oms.common.extensions

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.domain.base.UiState

fun <T> LiveData<T>.safeObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value ->
        if (value != null) observer(value)
        else Log.d("LiveData", "Live data value is null")
    }
}


/**
 * postValue delivers the value later on the main thread, so these setters can run on any thread.
 */
fun <T> MutableLiveData<UiState<T>>.setSuccess(data: T) {
    this.postValue(UiState.Success(data))
}

fun <T> MutableLiveData<UiState<T>>.setLoading() {
    this.postValue(UiState.Loading())
}

fun <T> MutableLiveData<UiState<T>>.setError(throwable: Throwable) {
    this.postValue(UiState.Error(throwable))
}

fun <T> MutableLiveData<UiState<T>>.setEmpty() {
    this.postValue(UiState.Empty())
}

fun <T> MutableLiveData<UiState<T>>.setApiResponse(apiResponse: ApiResponse<T>?) {
    // A null response and null data both become Error, carrying the response message, or null when
    // the response itself is null.
    apiResponse?.data?.let {
        setSuccess(it)
    } ?: setError(Throwable(apiResponse?.message))
}


/**
 * Reads the value directly, so just after setLoading it can still be false until the post is
 * delivered.
 */
fun <T> MutableLiveData<UiState<T>>.isLoading(): Boolean {
    return this.value is UiState.Loading<*>
}

fun <T> LiveData<UiState<T>>.isLoading(): Boolean {
    return this.value is UiState.Loading<*>
}
