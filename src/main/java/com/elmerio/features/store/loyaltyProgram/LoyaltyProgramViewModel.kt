package com.elmerio.features.store.loyaltyProgram

import androidx.lifecycle.MutableLiveData
import app.flow.CommentRepository
import app.flow.PrizeSession
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.flow.Flow
import loyalty.OnGetLoyaltyProgramSuccess
import messages.ShowErrorEvent
import uistate.HideLoading

/** Loads the loyalty program and runs its requests (prize exchange). */
class LoyaltyProgramViewModel(val productRepository: PrizeSession, private val repository: CommentRepository) : BaseViewModel() {
    /** Runs the request; its answer goes to [handler], an error is shown. */
    fun <T> request(flow: Flow<T>, handler: (T) -> Unit) = fetchData(flow, handler) { sendEvent(ShowErrorEvent(it)) }

    /** How many prizes the screen shows: all of the last loaded program's. */
    val prizeCount = MutableLiveData<Int>()

    /**
     * An answer without data sends nothing and leaves prizeCount unchanged; a program with null
     * prizes counts as 0.
     */
    fun reload() = request(repository.getLoyaltyProgram()) { response ->
        response.data?.let { sendEvent(OnGetLoyaltyProgramSuccess(it)); prizeCount.value = it.prizes?.size ?: 0 }
    }

    /**
     * HideLoading is what stops the fragment's refresh spinner.
     */
    fun showContent() = sendEvent(HideLoading)
}
