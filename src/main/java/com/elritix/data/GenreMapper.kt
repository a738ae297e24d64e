/*
 * Converts genre models into Genre entities, stamping every one with the sectionId given at
 * construction; id, name, cover and desc copy straight across.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import entity.Genre

class GenreMapper(private val sectionId: Int) : (List<GenreModel>) -> List<Genre> {

    override fun invoke(list: List<GenreModel>): List<Genre> {
        return list.map {
            Genre(
                it.id,
                it.name,
                sectionId,
                it.cover,
                it.desc
            )
        }
    }
}
