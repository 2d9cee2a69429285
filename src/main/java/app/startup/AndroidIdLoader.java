/*
 * Coroutine body that returns the Settings.Secure android_id for the activity held by host. The
 * value is cached in DeviceIds.androidId, so later runs skip the lookup.
 */
package app.startup;

import android.content.Context;
import android.provider.Settings;

import com.shortdrama.zipdrama.MainActivity;

import deviceinfo.DeviceIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final android.support.v4.media.session.ActivityHolder host;

    public AndroidIdLoader(android.support.v4.media.session.ActivityHolder holder, Continuation continuation) {
        super(2, continuation);
        this.host = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AndroidIdLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance for each run, sharing the same holder.
        return new AndroidIdLoader(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The holder's activity must be a MainActivity, or this cast throws.
        Context context = (MainActivity) this.host.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String androidId = DeviceIds.androidId;
        // Only a null cache triggers a lookup.
        if (androidId == null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                // The value is cached before the null check. A null result is stored, checkNotNull
                // throws, the catch returns an empty string, and the next run queries again.
                DeviceIds.androidId = androidId;
                Intrinsics.checkNotNull(androidId);
            } catch (Exception e) {
                // Failures return an empty string without caching anything.
                return "";
            }
        }
        return androidId;
    }
}
