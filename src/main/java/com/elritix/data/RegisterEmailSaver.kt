/*
 * Persists the AuthModel from an email registration through the repository's database layer, with
 * the entity built by toEntity(6).
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.toEntity

class RegisterEmailSaver constructor(private val repository: AuthDataRepository) :
    (
    @ParameterName("p1") AuthModel
) -> Unit {
    override fun invoke(it: AuthModel) {
        repository.dataSource.databaseRepository.saveAuthUser(it.toEntity(6))
    }

}
