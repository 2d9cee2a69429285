/*
 * Runs each device-id loader under Robolectric with the Widevine shadow and the fake GSF provider.
 * Each test checks what a loader returns and what it leaves in DeviceIds. resetDevices runs before
 * each test, so static ids and fake settings never carry over between tests.
 */
package com.shortdrama.zipdrama

import android.provider.Settings
import android.support.v4.media.session.ActivityHolder
import app.startup.ActivityStartupCoroutine
import app.startup.AdvertisingIdLoader
import app.startup.AndroidIdLoader
import app.startup.DrmDeviceIdLoader
import app.startup.GsfIdLoader
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import deviceinfo.DeviceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The loaders' rules, each run as the collector runs it: invoke(scope, null).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidevine::class])
class DeviceIdRulesTest {
    /**
     * Built but never created; it serves only as the context inside the holder.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    private val host = ActivityHolder(activity)
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun reset() = resetDevices()

    @Test
    fun gsfIdNeedsTwoColumnsAndADecimalValue() {
        Robolectric.setupContentProvider(GsfProvider::class.java, GSF_AUTHORITY)
        GsfProvider.row = arrayOf("255")
        // A one-column row fails, and so does a value that is not decimal; both give an empty
        // string and leave gsfId null.
        assertEquals("", GsfIdLoader(host, null).invoke(scope, null))
        GsfProvider.row = arrayOf("android_id", "not a number")
        assertEquals("", GsfIdLoader(host, null).invoke(scope, null))
        // The loader must close its cursor even when parsing fails.
        assertTrue(GsfProvider.last!!.isClosed)
        assertNull(DeviceIds.gsfId)
    }

    @Test
    fun missingAndroidIdIsLookedUpAgain() {
        // No android_id is set yet, so the result is empty; the second call reads the setting
        // again instead of reusing that empty result.
        assertEquals("", AndroidIdLoader(host, null).invoke(scope, null))
        Settings.Secure.putString(activity.contentResolver, "android_id", "a1b2")
        assertEquals("a1b2", AndroidIdLoader(host, null).invoke(scope, null))
    }

    @Test
    fun drmFailureGivesEmptyAndLeavesTheCacheForARetry() {
        // deviceUniqueId is null after reset, so the shadow throws. The loader returns empty,
        // keeps drmId null so a later call retries, and still releases the MediaDrm exactly once.
        assertEquals("", DrmDeviceIdLoader(2, null).invoke(scope, null))
        assertNull(DeviceIds.drmId)
        assertEquals(1, ShadowWidevine.released)
    }

    @Test
    fun advertisingIdStoresNullAsEmptyAndIsCached() {
        // A null advertising id is stored as the empty string, not null, so it counts as loaded.
        AdvertisingIdClient.setAdvertisingIdInfo(AdvertisingIdClient.Info(null))
        assertEquals("", AdvertisingIdLoader(activity, null).invoke(scope, null))
        assertEquals("", DeviceIds.advertisingId)

        // With an id already cached, ActivityStartupCoroutine returns it and does not use the
        // fresh client value.
        DeviceIds.advertisingId = "cached"
        AdvertisingIdClient.setAdvertisingIdInfo(AdvertisingIdClient.Info("fresh"))
        assertEquals("cached", runBlocking { ActivityStartupCoroutine(host).invoke(scope) })
    }
}
