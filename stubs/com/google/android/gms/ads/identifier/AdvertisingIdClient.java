// Stand-in for Google Play services' advertising id client (an ad service, not here). With no
// Play services it throws, until a test's own call sets an Info.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private static Info info;

    /** For tests only: the Info to hand out, or null for none. */
    public static void setAdvertisingIdInfo(Info value) {
        info = value;
    }

    /**
     * This stub has no main-thread check, unlike the Play services client, which throws
     * IllegalStateException there.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (info == null) {
            throw new IOException("Google Play services are not available");
        }
        return info;
    }

    public static final class Info {

        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
