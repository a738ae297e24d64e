/*
 * For each model received, refreshes the balance through the repository's data source, then the
 * welfare data in its database.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

internal class WelfareCheckInRefresh(
    private val repository: UserDataRepository
) : ((DialogRecommendModel) -> Unit) {
    override fun invoke(it: DialogRecommendModel) {
        repository.dataSource.refreshBalance()
        repository.dataSource.database.refreshWelfare()
    }
}
