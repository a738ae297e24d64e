package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.AppVersionModel

/** The newest app version the server offers; the settings screen reads it as is. */
internal object CheckUpdateMapper : (AppVersionModel) -> AppVersionModel {
    override fun invoke(model: AppVersionModel): AppVersionModel = model
}

/** The server's answer to binding the push ids, as a message. */
internal object BindAppIdMapper : (MessageModel) -> Any {
    override fun invoke(model: MessageModel): Any = model.toDomain()
}
