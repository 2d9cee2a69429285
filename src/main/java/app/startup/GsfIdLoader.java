/*
 * Coroutine body that reads the android_id value from the Google Services Framework gservices
 * content provider for the held activity. It turns the decimal value into hex, caches it in
 * DeviceIds.gsfId and returns it. A missing, empty or failing query returns an empty string that
 * isn't cached.
 */
package app.startup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.shortdrama.zipdrama.MainActivity;

import deviceinfo.DeviceIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GsfIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final android.support.v4.media.session.ActivityHolder host;

    public GsfIdLoader(android.support.v4.media.session.ActivityHolder holder, Continuation continuation) {
        super(2, continuation);
        this.host = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GsfIdLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GsfIdLoader(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = (MainActivity) this.host.activity;
        // The holder's activity must be a MainActivity, or the cast above throws.
        Intrinsics.checkNotNullParameter(context, "context");
        String gsfId = DeviceIds.gsfId;
        if (gsfId == null) {
            try {
                Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
                // The key is passed as the selection arguments, and the value is read from the
                // second column.
                Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"android_id"}, null);
                // A null cursor reaches checkNotNull, which throws into the outer catch. So a null
                // cursor, an empty one and one with fewer than two columns all return an empty
                // string.
                if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                    Intrinsics.checkNotNull(cursor);
                    cursor.close();
                    return "";
                }
                try {
                    String decimalId = cursor.getString(1);
                    Intrinsics.checkNotNullExpressionValue(decimalId, "getString(...)");
                    // The decimal text is parsed as a signed long and printed as unsigned hex:
                    // 1234 gives 4d2, and any negative value gives 16 digits.
                    gsfId = Long.toHexString(Long.parseLong(decimalId));
                } finally {
                    // The cursor is closed both after a good parse and when parsing throws.
                    cursor.close();
                }
                DeviceIds.gsfId = gsfId;
                Intrinsics.checkNotNull(gsfId);
            } catch (Exception e) {
                // Failures return without caching anything, so the next run queries again.
                return "";
            }
        }
        return gsfId;
    }
}
