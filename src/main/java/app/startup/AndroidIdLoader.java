package app.startup;

import android.content.Context;
import android.provider.Settings;

import checks.NullChecks;

import com.shortdrama.zipdrama.MainActivity;

import continuation.Resumable;

import coroutine.SuspendBlock;

import deviceinfo.DeviceIds;

import functions.TwoArgFunction;

import results.ResultChecks;

import scope.TaskScope;

import unit.VoidValue;

public final class AndroidIdLoader extends SuspendBlock implements TwoArgFunction {

    public final android.support.v4.media.session.p_2 host;

    public AndroidIdLoader(android.support.v4.media.session.p_2 holder, Resumable continuation) {
        super(2, continuation);
        this.host = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AndroidIdLoader) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new AndroidIdLoader(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailed(result);
        Context context = (MainActivity) this.host.E;
        NullChecks.checkParameterNotNull("context", context);
        // The ID is cached in DeviceIds.androidId, so the settings lookup runs only while the
        // cache is null.
        String str = DeviceIds.androidId;
        if (str == null) {
            try {
                str = Settings.Secure.getString(context.getContentResolver(), "android_id");
                DeviceIds.androidId = str;
                // A null lookup is cached as null and then throws here. The catch returns an empty
                // string, and the next call looks it up again.
                NullChecks.checkNotNull(str);
            } catch (Exception e) {
                return "";
            }
        }
        return str;
    }
}
