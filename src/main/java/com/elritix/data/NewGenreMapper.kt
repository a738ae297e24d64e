/*
 * Converts a new-genre network model into NewGenreList while keeping its two levels: each tagged
 * group becomes a GenreGroup of GenreItem entries holding id, name, cover and intro.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import entity.GenreGroup
import entity.GenreItem
import entity.NewGenreList

object NewGenreMapper : (NewGenreListModel) -> NewGenreList {

    override fun invoke(new: NewGenreListModel): NewGenreList {
        return NewGenreList(new.data.map { model ->
            GenreGroup(model.tag, model.list.map {
                GenreItem(it.id, it.name, it.cover, it.intro)
            })
        })
    }
}
