/*
 * Gives screens their repositories. Each provide function builds a new repository on every call
 * over StoreProvider's shared stores, so callers share the stores but not the repository objects.
 * The search repository comes from StoreProvider's own factory.
 */
package com.evbetor.app.injection

import com.elritix.data.AuthDataRepository
import com.elritix.data.DataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchDataRepository

/** Repositories for the screens, each new and built on [StoreProvider]'s stores. */
object Injection {
    /**
     * JvmStatic lets Java callers write Injection.provideRecommendRepository() instead of going
     * through INSTANCE. The same holds for each function below.
     */
    @JvmStatic
    fun provideRecommendRepository() = RecommendDataRepository(StoreProvider.coreStore)

    @JvmStatic
    fun provideUserRepository() = UserDataRepository(StoreProvider.coreStore)

    @JvmStatic
    fun provideAuthRepository() = AuthDataRepository(StoreProvider.coreStore)

    @JvmStatic
    fun provideRepository() = DataRepository(StoreProvider.coreStore)

    /**
     * This is the one repository here built on the comment store rather than the core store.
     */
    @JvmStatic
    fun provideCommentRepository() = CommentDataRepository(StoreProvider.commentStore)

    /**
     * StoreProvider decides how this repository is made, so whether each call gets a new one rests
     * with it.
     */
    @JvmStatic
    fun createSearchRepository(): SearchDataRepository = StoreProvider.createSearchRepository()

    /** The signed-in user's id, 0 when signed out. */
    @JvmStatic
    fun userId(): Int = StoreProvider.coreStore.getUserId()
}
