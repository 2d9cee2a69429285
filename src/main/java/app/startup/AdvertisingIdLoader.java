/*
 * Coroutine body that asks Google Play services for the advertising ID of the given activity,
 * stores it in DeviceIds.advertisingId and returns it. No cached value is checked, so every run
 * queries the service again.
 */
package app.startup;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.shortdrama.zipdrama.MainActivity;

import deviceinfo.DeviceIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public AdvertisingIdLoader(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the new continuation and runs it straight away.
        return ((AdvertisingIdLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdvertisingIdLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // getAdvertisingIdInfo blocks and can't be used on the main thread. Any exception it
            // throws returns an empty string and leaves DeviceIds unchanged.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.activity);
            Intrinsics.checkNotNullExpressionValue(advertisingIdInfo, "getAdvertisingIdInfo(...)");
            String id = advertisingIdInfo.getId();
            // A null ID is stored and returned as an empty string.
            if (id == null) {
                id = "";
            }
            DeviceIds.advertisingId = id;
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
