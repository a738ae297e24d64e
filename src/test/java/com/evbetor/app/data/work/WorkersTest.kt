/*
 * Signs user 2 in and fires the login event, then waits until the queued work has succeeded. Work
 * queued under unique names is found by name, the rest by class tag. It then checks what that work
 * left on the server and in Room. finished and finishedByClass require at least one WorkInfo, and
 * every one SUCCEEDED. So work that was never queued keeps waitFor idling until it times out.
 */
package com.evbetor.app.data.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.elritix.data.StoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionEvents
import stubs.server.StandInServer

/** The app's own work, queued as the app queues it and run by WorkManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest : StoreTest() {

    private fun finished(name: String) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().let { infos ->
            infos.isNotEmpty() && infos.all { it.state == WorkInfo.State.SUCCEEDED }
        }

    private fun finishedByClass(type: Class<*>) =
        WorkManager.getInstance(context).getWorkInfosByTag(type.name).get().let { infos ->
            infos.isNotEmpty() && infos.all { it.state == WorkInfo.State.SUCCEEDED }
        }

    @Test
    fun aLoginQueuesTheRefreshWorkWhichPullsTheCloudShelf() {
        // The user's shelf holds a book added on another device.
        val state = StandInServer.state
        // The state is changed under its own lock, as the later reads here also take it.
        synchronized(state) { state.shelve(state.user(2)!!, 3, mutableMapOf<String, Any?>()) }
        signIn(2)
        // Signing in first lets the work that onLogin queues run with user 2's session.
        SessionEvents.onLogin(context)

        for (name in listOf("ReadingReportWorker", "BookshelfPullWorker", "BookHistoryPullWorker", "AdsConfigSyncWorker",
            "PushRegisterWorker", "BindAppIdWorker")) {
            waitFor { finished(name) }
        }
        // These two workers are found by their class-name tag, not by a unique work name.
        waitFor { finishedByClass(com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker::class.java) }
        waitFor { finishedByClass(com.evbetor.app.data.work.actiondialog.ActionDialogWorker::class.java) }
        // The app-id bind told the server this device's analytics id.
        val push = synchronized(state) { state.user(2)!!["push"] as Map<*, *>? }
        assertEquals(com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().distinctId, push?.get("distinct_id"))
        // blockingFirst takes the shelf rows Room holds for user 2 at this point.
        val shelf = store.database.getShelfBooks(2).blockingFirst()
        assertTrue(shelf.toString(), shelf.any { it.bookId == 3 })
    }
}
