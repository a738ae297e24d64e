package com.dalnetec.chk.app.ads

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.dalnetec.chk.app.ui.splash.SplashActivity
import com.evbetor.app.injection.StoreProvider
import group.deny.ad.core.database.AdConfigEntity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AdsCacheManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            System.setProperty("store.api.url", StandInServer.start())
        }
    }

    @Test
    fun fromTheFirstScreenOnTheCacheHoldsTheStoredAdConfigs() {
        // What the platform does with the manifest's providers before the app starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalnetec.chk.app.androidx-startup")
        val store = StoreProvider.coreStore
        Thread {
            store.database.adsConfig().insert(listOf(AdConfigEntity(id = "unit-1", userId = store.getUserId(), page = "welfare_task")))
        }.apply { start(); join() }
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val end = System.currentTimeMillis() + 20_000
        while (AdsCacheManager.instance.getAdConfigByPage("welfare_task") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(AdsCacheManager.instance.getAdConfigByPage("welfare_task") != null)
    }

    @Test
    fun theAdSdkStartsAtProcessStartThroughTheManifestsProvider() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val provider = context.packageManager.resolveContentProvider("com.dalnetec.chk.app.AdProvider", 0)
        org.junit.Assert.assertEquals(AdProvider::class.java.name, provider?.name)
    }
}
