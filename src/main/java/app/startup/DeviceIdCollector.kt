/*
 * Starts four ID loaders at once in the given scope, then awaits them in a fixed order. Their
 * results go into a map keyed gsfId, drmId, androidId and googleId, and ConfigSaver gets that map
 * with the store on the main dispatcher.
 */
package app.startup

import Q6.Awaitable
import Q6.Coroutines
import Q6.JobSupport

import android.support.v4.media.session.ActivityHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 设备ID收集器协程
class DeviceIdCollector(
    private val host: ActivityHolder,
    private val store: storage.ValueStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val gsfIdTask: JobSupport = Coroutines.async(scope, GsfIdLoader(host, null))
        val drmIdTask: Awaitable = Coroutines.async(scope, DrmDeviceIdLoader(2, null))
        val androidIdTask: Awaitable = Coroutines.async(scope, AndroidIdLoader(host, null))
        // The googleId task reuses ActivityStartupCoroutine, so an already cached advertising ID
        // skips its IO lookup.
        val googleIdTask: Awaitable = Coroutines.async(scope, ActivityStartupCoroutine(host))

        // All four tasks are already running, so awaiting them one after another costs about as
        // long as the slowest one.
        val map: Map<String, Any?> = mapOf(
            Pair("gsfId", gsfIdTask.awaitInternal()),
            Pair("drmId", drmIdTask.await()),
            Pair("androidId", androidIdTask.await()),
            Pair("googleId", googleIdTask.await())
        )

        // 切到主线程交付结果
        Coroutines.withContext(Dispatchers.Main, ConfigSaver(store, map, null))
    }
}
