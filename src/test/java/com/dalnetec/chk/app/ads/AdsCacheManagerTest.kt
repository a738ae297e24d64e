/*
 * Checks under Robolectric that the ad cache already holds the database's ad configs once the
 * launcher screen starts. It also checks that the manifest registers the ad SDK's provider.
 */
package com.dalnetec.chk.app.ads

import android.content.Intent
import androidx.startup.InitializationProvider
import com.dalnetec.chk.app.ui.splash.SplashActivity
import com.elritix.data.StoreTest
import group.deny.ad.core.database.AdConfigEntity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsCacheManagerTest : StoreTest() {

    @Test
    fun fromTheFirstScreenOnTheCacheHoldsTheStoredAdConfigs() {
        // What the platform does with the manifest's providers before the app starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalnetec.chk.app.androidx-startup")
        // The insert runs on a separate thread that is joined, so the row is stored before
        // SplashActivity starts.
        Thread {
            store.database.adsConfig().insert(listOf(AdConfigEntity(id = "unit-1", userId = store.getUserId(), page = "welfare_task")))
        }.apply { start(); join() }
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Passes once the cache returns a config for the page the inserted row names.
        waitFor { AdsCacheManager.instance.getAdConfigByPage("welfare_task") != null }
    }

    @Test
    fun theAdSdkStartsAtProcessStartThroughTheManifestsProvider() {
        // Looks the provider up by its authority; a null result makes the name comparison fail.
        val provider = context.packageManager.resolveContentProvider("com.dalnetec.chk.app.AdProvider", 0)
        org.junit.Assert.assertEquals(AdProvider::class.java.name, provider?.name)
    }
}
