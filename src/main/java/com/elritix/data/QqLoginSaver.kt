/*
 * Saves the AuthModel from a QQ login as an auth user built with toEntity(0), the same argument
 * UuidLoginSaver uses, while the email savers pass 6.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.toEntity

class QqLoginSaver constructor(private val repository: AuthDataRepository) :
    (
    @ParameterName("p1") AuthModel
) -> Unit {
    override fun invoke(it: AuthModel) {
        repository.dataSource.databaseRepository.saveAuthUser(it.toEntity(0))
    }

}
