package com.shortdrama.zipdrama

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import app.startup.ActivityStateCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import embedding.ActivityDelegate
import embedding.FlutterHostView
import embedding.SurfaceHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.ValueStore

// The start: MainActivity under Robolectric, with the devices it asks played by TestDevices.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidevine::class])
class MainActivityTest {

    @Test
    fun startSavesDeviceIdsAndHandlesIntentsOnceTheUiShows() {
        // Ids and fakes left by other tests would change the outcome, so they are reset first.
        resetDevices()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "android_id", "a1b2c3")
        Robolectric.setupContentProvider(GsfProvider::class.java, GSF_AUTHORITY)
        ShadowWidevine.deviceUniqueId = byteArrayOf(1, 2, 3)
        AdvertisingIdClient.setAdvertisingIdInfo(AdvertisingIdClient.Info("ad-id"))
        val values = app.getSharedPreferences(ValueStore.FILE_NAME, 0)

        // After create alone the UI has not shown, so the starting link must not be saved yet.
        val controller = Robolectric.buildActivity(MainActivity::class.java, view("app://open/1")).create()
        assertNull(values.getString("link", null))
        controller.start().postCreate(null).resume().visible()
        // Collection runs on an IO thread, so this polls up to 500 times, 10 ms apart (about five
        // seconds), draining the main looper each time. googleId is taken as the sign that
        // collection has finished.
        for (i in 0 until 500) {
            if (values.contains("googleId")) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The fake GSF row holds decimal 255, saved as hex "ff".
        assertEquals("ff", values.getString("gsfId", null))
        assertEquals("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81", values.getString("drmId", null))
        assertEquals("a1b2c3", values.getString("androidId", null))
        assertEquals("ad-id", values.getString("googleId", null))

        val activity = controller.get()
        val hostView = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FlutterHostView
        val surfaceView = hostView.getChildAt(0) as SurfaceHostView
        val delegate = hostView.uiDisplayListeners.map { it as ActivityStateCallback }.first { it.kind == 1 }.target as ActivityDelegate
        // By now the UI has shown, so the link that waited since create has been saved.
        assertEquals("app://open/1", values.getString("link", null))
        assertTrue(activity.flutterUiShown)
        // The surface view starts at alpha 0, so 1 shows that the first frame reached it.
        assertEquals(1f, surfaceView.alpha)
        assertTrue(hostView.uiDisplayed && delegate.uiDisplayed && delegate.firstFrameRendered)

        // The surface view has unregistered itself, so a later first frame leaves it alone.
        surfaceView.alpha = 0.5f
        surfaceView.renderer.flutterJNI.onFirstFrame()
        assertEquals(0.5f, surfaceView.alpha)

        // With the UI shown, a new intent is saved at once.
        controller.newIntent(view("app://open/2"))
        assertEquals("app://open/2", values.getString("link", null))

        // Destroying detaches the surface view, which reports that rendering stopped. The display
        // flags clear, but firstFrameRendered stays true.
        controller.pause().stop().destroy()
        assertFalse(hostView.uiDisplayed || delegate.uiDisplayed)
        assertTrue(delegate.firstFrameRendered)
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
}
