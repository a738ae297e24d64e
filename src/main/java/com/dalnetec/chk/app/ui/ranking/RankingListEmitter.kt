/*
 * Pushes each received resource into the loader's subject, where subscribers observe it.
 */
package com.dalnetec.chk.app.ui.ranking

import resource.Resource as ComponentResource

class RankingListEmitter(private val loader: RankingListLoader) : (ComponentResource<*>) -> Unit {
    override fun invoke(resource: ComponentResource<*>) {
        loader.subject.onNext(resource)
    }
}
