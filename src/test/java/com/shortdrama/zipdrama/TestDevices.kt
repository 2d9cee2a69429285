/*
 * Test fakes for Robolectric. A content provider answers for the GSF authority with one row that
 * tests can set. A MediaDrm shadow returns a device id tests choose and counts releases.
 * resetDevices puts these fakes and the DeviceIds statics back to their defaults. All state sits
 * in companion objects, so it is shared by every test in the process.
 */
package com.shortdrama.zipdrama

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaDrm
import android.net.Uri
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import deviceinfo.DeviceIds
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// What Robolectric lacks of a device: the GSF id provider and Widevine's device id.

const val GSF_AUTHORITY = "com.google.android.gsf.gservices"

/** Answers every query with one row, a column a value. */
class GsfProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Columns are named column0, column1 and so on; the cursor is kept in last so tests can check
     * that the loader closed it.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(Array(row.size) { "column$it" }).apply { addRow(row) }.also { last = it }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /**
         * The default row: the key and 255 as a decimal string.
         */
        var row = arrayOf("android_id", "255")
        var last: Cursor? = null
    }
}

@Implements(MediaDrm::class)
class ShadowWidevine {
    @Implementation
    protected fun __constructor__(uuid: UUID) {}

    @Implementation
    protected fun getPropertyByteArray(name: String): ByteArray = deviceUniqueId ?: throw IllegalStateException("no $name")

    @Implementation
    protected fun release() {
        released++
    }

    companion object {
        var deviceUniqueId: ByteArray? = null
        var released = 0
    }
}

fun resetDevices() {
    DeviceIds.gsfId = null
    DeviceIds.drmId = null
    DeviceIds.androidId = null
    DeviceIds.advertisingId = null
    // With null, the advertising-id stub throws IOException.
    AdvertisingIdClient.setAdvertisingIdInfo(null)
    ShadowWidevine.deviceUniqueId = null
    ShadowWidevine.released = 0
    GsfProvider.row = arrayOf("android_id", "255")
}
