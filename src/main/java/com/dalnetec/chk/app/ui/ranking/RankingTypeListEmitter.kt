/*
 * Pushes each received resource into the RankingTypeListLoader's subject, where its subscribers
 * observe it.
 */
package com.dalnetec.chk.app.ui.ranking

import resource.Resource as ComponentResource

class RankingTypeListEmitter(private val loader: RankingTypeListLoader) : (ComponentResource<*>) -> Unit {
    override fun invoke(resource: ComponentResource<*>) {
        loader.subject.onNext(resource)
    }
}
