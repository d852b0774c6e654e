package com.pelvivo.oms.domain.base

/**
 * Not sealed: screens handle only the states they care about.
 */
abstract class UiState<out T> {
    class Loading<T> : UiState<T>()
    class Success<T>(val data: T) : UiState<T>()
    class Error<T>(val throwable: Throwable) : UiState<T>()
    class Empty<T> : UiState<T>()
    object Idle : UiState<Nothing>()
}
