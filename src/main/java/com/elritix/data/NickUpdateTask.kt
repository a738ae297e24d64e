/*
 * Renames the current user in the local database; with no current user row nothing is written.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import io.reactivex.functions.Action

class NickUpdateTask(
    val repository: UserDataRepository,
    val nick: String
) : Action {

    override fun run() {
        val databaseStore = repository.coreStore.database
        val userDao = (databaseStore.provider.instance as AppDatabase).userDao()
        // Loads the row, changes only nick and writes the whole row back.
        userDao.currentUser()?.let {
            it.nick = nick
            userDao.update(it)
        }
    }
}
