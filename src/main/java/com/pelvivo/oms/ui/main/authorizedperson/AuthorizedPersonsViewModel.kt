/*
 * Drives the authorized-person screen by running four repository calls (list, status update, edit,
 * add) in viewModelScope and publishing each outcome to its own event stream. Every method follows
 * the same order: emit Loading, await the repository with the header from getBaseHeader, then emit
 * Success wrapping the ApiResponse or Error wrapping the caught exception. The four streams share
 * no state, so calls of different kinds can overlap. Observers tell results apart only by which
 * LiveData they watch.
 */
package com.pelvivo.oms.ui.main.authorizedperson

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pelvivo.oms.data.base.ApiResponse
import com.pelvivo.oms.data.main.authorizedperson.AuthPersonRequest
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedPerson
import com.pelvivo.oms.data.main.authorizedperson.AuthorizedStatusRequest
import com.pelvivo.oms.data.main.authorizedperson.repository.AuthorizedPersonRepository
import com.pelvivo.oms.domain.base.UiState
import com.pelvivo.oms.ui.common.BaseViewModel
import com.pelvivo.oms.ui.common.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthorizedPersonsViewModel
@Inject
constructor(
        val authorizedPersonRepository: AuthorizedPersonRepository
): BaseViewModel() {

    // Private mutable event backing the list result; only this class writes it, while the view
    // sees the read-only authorizedPersonListCall below.
    private val _authorizedPersonListCall = SingleLiveEvent<UiState<ApiResponse<List<AuthorizedPerson>>>>()
    val authorizedPersonListCall : LiveData<UiState<ApiResponse<List<AuthorizedPerson>>>>
        get() = _authorizedPersonListCall

    // Status changes report on a stream separate from full edits, so a status result never arrives
    // on the edit observer.
    private val _authorizedPersonUpdateStatusCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    val authorizedPersonUpdateStatusCall : LiveData<UiState<ApiResponse<Any>>>
        get() = _authorizedPersonUpdateStatusCall

    private val _authorizedPersonUpdateCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    val authorizedPersonUpdateCall : LiveData<UiState<ApiResponse<Any>>>
        get() = _authorizedPersonUpdateCall

    private val _authorizedPersonAddCall = SingleLiveEvent<UiState<ApiResponse<Any>>>()
    val authorizedPersonAddCall : LiveData<UiState<ApiResponse<Any>>>
        get() = _authorizedPersonAddCall

    fun getAuthorizedPersonList() {
        // viewModelScope dispatches on the main thread, which is why value can be assigned
        // directly instead of through postValue.
        viewModelScope.launch {
            _authorizedPersonListCall.value = UiState.Loading()
            try {
                val apiResponse = authorizedPersonRepository.getAuthorizedPersonList(getBaseHeader())

                _authorizedPersonListCall.value = UiState.Success(apiResponse)
            } catch (error: Exception) {
                // Any Exception from the repository call ends in an Error state instead of
                // escaping the coroutine; the stack trace is only printed.
                error.printStackTrace()
                _authorizedPersonListCall.value = UiState.Error(error)
            }
        }
    }

    fun updateAuthorizedPersonStatus(authorizedStatusRequest: AuthorizedStatusRequest) {
        viewModelScope.launch {
            // Loading is set before the request so the observer can show progress; calling again
            // before completion emits another Loading and later a second result on the same
            // stream.
            _authorizedPersonUpdateStatusCall.value = UiState.Loading()
            try {
                val apiResponse = authorizedPersonRepository.updateAuthorizedStatus(getBaseHeader(), authorizedStatusRequest)

                _authorizedPersonUpdateStatusCall.value = UiState.Success(apiResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                _authorizedPersonUpdateStatusCall.value = UiState.Error(e)
            }
        }
    }


    fun updateAuthorizedPerson(authPersonRequest: AuthPersonRequest) {
        viewModelScope.launch {
            _authorizedPersonUpdateCall.value = UiState.Loading()
            try {
                val apiResponse = authorizedPersonRepository.updateAuthPersonRequest(getBaseHeader(), authPersonRequest)

                _authorizedPersonUpdateCall.value = UiState.Success(apiResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                _authorizedPersonUpdateCall.value = UiState.Error(e)
            }
        }
    }

    fun addAuthorizedPerson(authPersonRequest: AuthPersonRequest) {
        viewModelScope.launch {
            _authorizedPersonAddCall.value = UiState.Loading()
            try {
                // Add and edit take the same AuthPersonRequest type but call different repository
                // methods and publish to different streams.
                val apiResponse = authorizedPersonRepository.addAuthPersonRequest(getBaseHeader(), authPersonRequest)

                _authorizedPersonAddCall.value = UiState.Success(apiResponse)
            } catch (e: Exception) {
                e.printStackTrace()
                _authorizedPersonAddCall.value = UiState.Error(e)
            }
        }
    }

}
