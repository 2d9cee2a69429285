/*
 * Builds a Flutter host view holding a surface view and registers four ActivityStateCallback
 * listeners, kinds 0 to 3: two on the native bridge and two on the host view's own set. It then
 * starts device-id collection on the IO dispatcher. Links from intents are saved to the ValueStore
 * under "link", but onNewIntent saves them only once flutterUiShown is set.
 */
package com.shortdrama.zipdrama

import Q6.Coroutines

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.ActivityHolder

import app.startup.ActivityStateCallback
import app.startup.DeviceIdCollector

import embedding.ActivityDelegate
import embedding.FlutterHostView
import embedding.SurfaceHostView

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.renderer.FlutterRenderer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import storage.ValueStore

class MainActivity : Activity() {
    // Set once the Flutter UI has first shown; until then intents wait for it.
    @JvmField
    var flutterUiShown = false

    private lateinit var store: ValueStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before collection starts and before any intent is handled, since both write
        // through it.
        store = ValueStore(this)

        val flutterJNI = FlutterJNI()
        val hostView = FlutterHostView(this)
        val surfaceView = SurfaceHostView(this, FlutterRenderer(flutterJNI))
        hostView.addView(surfaceView)
        flutterJNI.addIsDisplayingFlutterUiListener(ActivityStateCallback(surfaceView, 2))
        flutterJNI.addIsDisplayingFlutterUiListener(ActivityStateCallback(hostView, 3))
        // The delegate and this activity do not listen on the bridge; they go in the host view's
        // listener set instead.
        hostView.uiDisplayListeners.add(ActivityStateCallback(ActivityDelegate(this), 1))
        hostView.uiDisplayListeners.add(ActivityStateCallback(this, 0))
        setContentView(hostView)

        // Runs on an IO thread and returns at once; the returned job is dropped here, so onCreate
        // never waits for it.
        Coroutines.async(CoroutineScope(Dispatchers.IO), DeviceIdCollector(ActivityHolder(this), store))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first, so a later getIntent() returns this newest intent even when it is not
        // handled now.
        setIntent(intent)
        if (flutterUiShown) {
            handleIntent(intent)
        }
    }

    // Saves the intent's link; an intent without data changes nothing.
    fun handleIntent(intent: Intent?) {
        val link = intent?.data ?: return
        store.save(mapOf("link" to link.toString()))
    }
}
