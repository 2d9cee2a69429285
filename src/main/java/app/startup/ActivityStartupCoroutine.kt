/*
 * Returns the advertising ID cached in DeviceIds when there is one. Otherwise it runs
 * AdvertisingIdLoader on a new IO-dispatched scope and suspends until that loader finishes.
 */
package app.startup

import Q6.Coroutines

import android.support.v4.media.session.ActivityHolder

import com.shortdrama.zipdrama.MainActivity

import deviceinfo.DeviceIds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 协程方式
class ActivityStartupCoroutine(
    private val host: ActivityHolder
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The cast runs before the cache check, so a held activity that is not a MainActivity
        // throws even when an ID is cached.
        val activity = host.activity as MainActivity

        // 已有缓存时直接返回, 否则在后台作用域中获取
        val cachedId = DeviceIds.advertisingId
        if (cachedId != null) {
            return cachedId
        }

        return Coroutines.async(CoroutineScope(Dispatchers.IO), AdvertisingIdLoader(activity, null)).awaitInternal()
    }
}
