package app.startup;

import checks.NullChecks;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.shortdrama.zipdrama.MainActivity;

import continuation.Resumable;

import coroutine.SuspendBlock;

import deviceinfo.DeviceIds;

import functions.TwoArgFunction;

import results.ResultChecks;

import scope.TaskScope;

import unit.VoidValue;

public final class AdvertisingIdLoader extends SuspendBlock implements TwoArgFunction {

    public final MainActivity activity;

    public AdvertisingIdLoader(MainActivity mainActivity, Resumable continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    /**
     * Builds a fresh block bound to the given continuation and runs it at once, so this instance
     * is never reused.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdvertisingIdLoader) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new AdvertisingIdLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.activity);
            NullChecks.checkExpressionNotNull("getAdvertisingIdInfo(...)", advertisingIdInfo);
            String id = advertisingIdInfo.getId();
            // A null ID is stored as an empty string, so DeviceIds.advertisingId never becomes
            // null through this path.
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
