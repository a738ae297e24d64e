package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * The DAOs' insert adapters, under the name the shrinker gave them (the bookmark insert among
 * them): f = insert. Each DAO supplies its statement and bindings.
 */
abstract class b_2(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    fun f(entity: Any) = insert(entity)
}
