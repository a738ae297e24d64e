/*
 * Holds the latest login result in LiveData; addCallback posts it to the main thread, so any
 * thread may call it.
 */
package group.deny.snsauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel : ViewModel() {

    // 认证回调，LiveData
    private val authResult: MutableLiveData<AuthResult?> = MutableLiveData()
    fun addCallback(authCallback: AuthResult) {
        authResult.postValue(authCallback)
    }

    // LiveData for observing
    fun getAuthResult() = authResult
}
