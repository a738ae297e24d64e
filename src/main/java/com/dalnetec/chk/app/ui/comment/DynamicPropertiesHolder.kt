package com.dalnetec.chk.app.ui.comment

import com.qiyukf.nimlib.d.c.g.t_2
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties

/** The super properties sent with every analytics event (app, VIP and login state, language). */
object DynamicPropertiesHolder {
    @JvmStatic
    val properties: SensorsDataDynamicSuperProperties = t_2(0)
}
