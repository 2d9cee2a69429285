package app.startup

import Q6.b0_2
import Q6.v_2
import Q6.y_2

import android.support.v4.media.session.p_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 设备ID收集器协程
class DeviceIdCollector(
    private val host: p_2,
    private val context: storage.ValueStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // All four tasks start before any result is read, so one slow fetch does not hold back the
        // others.
        val gsfIdTask: b0_2 = v_2.c(scope, GsfIdLoader(host, null))
        val drmIdTask: y_2 = v_2.c(scope, DrmDeviceIdLoader(2, null))
        val androidIdTask: y_2 = v_2.c(scope, AndroidIdLoader(host, null))
        // This reuses ActivityStartupCoroutine, so a cached Google id is returned without fetching
        // again.
        val googleIdTask: y_2 = v_2.c(scope, ActivityStartupCoroutine(host))

        val map: Map<String, Any?> = mapOf(
            Pair("gsfId", gsfIdTask.u()),
            Pair("drmId", drmIdTask.f()),
            Pair("androidId", androidIdTask.f()),
            Pair("googleId", googleIdTask.f())
        )

        // 切到主线程交付结果
        v_2.s(Dispatchers.Main, ConfigSaver(context, map, null))
    }
}
