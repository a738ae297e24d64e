/*
 * Runs a fixed refresh sequence whenever a broadcast arrives. Three worker names go through the
 * same c_2.a.a call with ExistingWorkPolicy.REPLACE, and only BookHistoryPullWorker carries a data
 * map. The ads cache is then refreshed. A ClearUserActionDialogDataWorker request flagged
 * clear_all and then an ActionDialogWorker request go to the work manager taken from the
 * application context. Only when the core store holds a user does it log out of Unicorn and set a
 * newly built YSFUserInfo.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.work.ExistingWorkPolicy
import androidx.work.g
import androidx.work.impl.model.q_2
import androidx.work.impl.u_2

import com.bumptech.glide.c_2
import com.dalnetec.chk.app.ads.AdsCacheManager
import com.facebook.applinks.b_2
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import com.evbetor.app.injection.StoreProvider
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import org.json.JSONObject

class RefreshDataReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        c_2.a()
        val cName = "ReadingReportWorker"
        c_2.a.a(cName, ExistingWorkPolicy.REPLACE, c_2.c(cName,null)).o()

        c_2.o()
        val bookshelfPullName = "BookshelfPullWorker"
        c_2.a.a(bookshelfPullName, ExistingWorkPolicy.REPLACE, c_2.
        c(bookshelfPullName, null)).o()
        val bookHistoryName = "BookHistoryPullWorker"
        val map = mapOf<String, Any>(Pair("BookHistoryPullWorkerSection", ""))
        val data = g(map)
        g.c(data)

        c_2.a.a(bookHistoryName, ExistingWorkPolicy.REPLACE,
            c_2.c(bookHistoryName, data)).o()

        AdsCacheManager.instance.refresh()
        c_2.h(true)

        // clear action dialog data
        val workManager = u_2.m(context.applicationContext)
        val clearBuilder = b_2(ClearUserActionDialogDataWorker::class.java)
        val clearData = g(mapOf<String, Any>(Pair("clear_all", true)))
        g.c(clearData)
        (clearBuilder.c as q_2).e = clearData
        workManager.f(clearBuilder.d())

        // trigger the work again
        u_2.m(context.applicationContext)
            .f(b_2(ActionDialogWorker::class.java).d())

        // Skipped entirely when coreStore.user is null; otherwise Unicorn.logout() runs before the
        // new user info is set.
        StoreProvider.coreStore.user?.let { user ->
            Unicorn.logout()
            val userInfo = YSFUserInfo()
            var version: String? = null
            try {
                version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // name and avatar go through JSONObject.quote, which adds the surrounding quotes and
            // escapes them, while user.id and version are placed inside literal quotes as they
            // are; a null name or avatar becomes the text null through toString().
            userInfo.data =
                """
            [{"key":"real_name", "value": ${JSONObject.quote(user.name.toString())}},
            {"key":"avatar", "value": ${JSONObject.quote(user.avatar.toString())}},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${user.id}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "${version}"}]
        """.trimIndent()
            userInfo.userId = StoreProvider.getUserId().toString()
            // 记得调用 SDK 更新用户信息的方法, 并指定刚刚设置的用户信息.
            Unicorn.setUserInfo(userInfo)
        }
    }
}
