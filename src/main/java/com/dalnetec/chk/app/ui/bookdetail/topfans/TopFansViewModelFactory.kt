/*
 * Builds view models for one book from a book id and a type code. Type 0 gives TopFansViewModel, 1
 * gives CommentListViewModel, and any other code gives RewardViewModel. Both repository-backed
 * models get a new wallet repository and a new ranking repository from StoreProvider on every
 * create call.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.chk.app.ui.comment.CommentListViewModel
import com.dalnetec.chk.app.ui.gift.RewardViewModel
import com.evbetor.app.injection.StoreProvider

class TopFansViewModelFactory(private val bookId: Int, val type: Int) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (type) {
            0 -> {
                if (modelClass.isAssignableFrom(TopFansViewModel::class.java)) {
                    val walletRepository = StoreProvider.createWalletRepository()
                    val oauthRepository = StoreProvider.createRankingRepository()
                    @Suppress("UNCHECKED_CAST")
                    return TopFansViewModel(bookId, walletRepository, oauthRepository) as T
                }
                // Each branch accepts only its own model class, so asking type 0 for another
                // class, such as RewardViewModel, ends here with IllegalArgumentException.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            1 -> {
                if (modelClass.isAssignableFrom(CommentListViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return CommentListViewModel(bookId) as T
                }
                throw IllegalArgumentException("No such ViewModel.")
            }
            else -> {
                // Codes such as 2 or -1 fall into this branch, so an unexpected code selects the
                // reward model rather than failing.
                if (modelClass.isAssignableFrom(RewardViewModel::class.java)) {
                    val oauthRepository = StoreProvider.createRankingRepository()
                    val walletRepository = StoreProvider.createWalletRepository()
                    @Suppress("UNCHECKED_CAST")
                    return RewardViewModel(bookId, walletRepository, oauthRepository) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
