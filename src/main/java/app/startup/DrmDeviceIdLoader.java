/*
 * Coroutine body that derives a device ID from the DRM deviceUniqueId property. It hashes the
 * bytes with SHA-256, turns the digest into a 64-character lowercase hex string, caches it in
 * DeviceIds.drmId and returns it. Any failure before caching returns an empty string, and the next
 * run tries again.
 */
package app.startup;

import android.media.MediaDrm;
import android.os.Build;

import deviceinfo.DeviceIds;

import java.security.MessageDigest;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DrmDeviceIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DrmDeviceIdLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        return new DrmDeviceIdLoader(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String drmId = DeviceIds.drmId;
        // The MediaDrm work runs only while nothing is cached.
        if (drmId == null) {
            try {
                // Widevine scheme UUID
                MediaDrm mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
                byte[] deviceUniqueId;
                try {
                    deviceUniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId");
                    Intrinsics.checkNotNullExpressionValue(deviceUniqueId, "getPropertyByteArray(...)");
                } finally {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mediaDrm.release();
                    } else {
                        mediaDrm.release();
                    }
                }
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                sha256.update(deviceUniqueId);
                byte[] digest = sha256.digest();
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 255 turns the signed byte into 0 to 255. A single-digit result
                    // gets a leading zero, so every byte yields exactly two digits: -1 gives ff,
                    // and 10 gives a, written as 0a.
                    String hex = Integer.toHexString(b & 255);
                    Intrinsics.checkNotNullExpressionValue(hex, "toHexString(...)");
                    if (hex.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hex);
                }
                drmId = sb.toString();
                Intrinsics.checkNotNullExpressionValue(drmId, "toString(...)");
                try {
                    DeviceIds.drmId = drmId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception failure) {
                // A failure anywhere above, including creating the MediaDrm or looking up SHA-256,
                // ends here without touching the cache.
                drmId = "";
                failure.printStackTrace();
            }
        }
        return drmId;
    }

    public DrmDeviceIdLoader(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
