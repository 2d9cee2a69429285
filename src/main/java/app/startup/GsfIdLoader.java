package app.startup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import checks.NullChecks;

import com.shortdrama.zipdrama.MainActivity;

import continuation.Resumable;

import coroutine.SuspendBlock;

import deviceinfo.DeviceIds;

import functions.TwoArgFunction;

import results.ResultChecks;

import scope.TaskScope;

import unit.VoidValue;

public final class GsfIdLoader extends SuspendBlock implements TwoArgFunction {

    public final android.support.v4.media.session.p_2 host;

    public GsfIdLoader(android.support.v4.media.session.p_2 holder, Resumable continuation) {
        super(2, continuation);
        this.host = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GsfIdLoader) create((TaskScope) scope, (Resumable) continuation)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new GsfIdLoader(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri;
        ResultChecks.throwIfFailed(result);
        Context context = (MainActivity) this.host.E;
        NullChecks.checkParameterNotNull("context", context);
        // Cached in DeviceIds.gsfId, so the provider is queried only while the cache is null.
        String str = DeviceIds.gsfId;
        if (str == null) {
            try {
                uri = Uri.parse("content://com.google.android.gsf.gservices");
                Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"android_id"}, null);
                // The value is read from column 1, so at least two columns and one row are
                // required; otherwise an empty string is returned.
                if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                    NullChecks.checkNotNull(cursor);
                    cursor.close();
                    return "";
                }
                try {
                    String string = cursor.getString(1);
                    NullChecks.checkExpressionNotNull("getString(...)", string);
                    // The decimal string becomes lowercase hex, e.g. "255" gives "ff" and "-1" gives
                    // "ffffffffffffffff". Non-numeric text throws and yields an empty string.
                    str = Long.toHexString(Long.parseLong(string));
                } finally {
                    cursor.close();
                }
                DeviceIds.gsfId = str;
                NullChecks.checkNotNull(str);
            } catch (Exception e) {
                return "";
            }
        }
        return str;
    }
}
