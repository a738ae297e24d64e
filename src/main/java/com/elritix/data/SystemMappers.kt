package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.AppVersionModel
import model.VersionInfo

/** The newest app version the server offers, as the settings screen compares it. */
internal object CheckUpdateMapper : (AppVersionModel) -> VersionInfo {
    override fun invoke(model: AppVersionModel): VersionInfo =
        VersionInfo(features = model.releaseNotes, versionName = model.version, versionCode = model.versionCode)
}

/** The server's answer to binding the push ids, as a message. */
internal object BindAppIdMapper : (MessageModel) -> Any {
    override fun invoke(model: MessageModel): Any = model.toDomain()
}
