/*
 * Obtains a device identifier by comparing the upper-cased Build.MANUFACTURER with strings
 * returned by DimensionUtils.resolve, then picking one way to read it. Some branches read it
 * synchronously: a content provider query, a provider call() returning a Bundle, or
 * SettingsIdReader. Others start a FetchTask that asks a bound service for it on a PthreadThread.
 * fetchIds is the entry point and passes its synchronous result to the IdCallback given at
 * construction. FetchTask hands that same callback to the service readers it creates.
 * readSystemProperty reflects into a class whose name is resolved at run time, and the two flag
 * checks test what it returns.
 */
package device.identity;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.Objects;

public class DeviceIdFetcher {

    /**
     * Shared by fetchIds and every reader FetchTask creates; fetchIds checks it for null before
     * calling it.
     */
    public final IdCallback callback;

    public interface IdCallback {
        void onIdLoaded(String deviceId);
    }

    public DeviceIdFetcher(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws NullPointerException for a null fetcher, then returns Build.MANUFACTURER upper-cased
     * with the default locale; the value comes from Build, not from the fetcher.
     */
    public static String manufacturerOf(DeviceIdFetcher deviceIdFetcher) {
        Objects.requireNonNull(deviceIdFetcher);
        return Build.MANUFACTURER.toUpperCase();
    }

    // Queries the vendor-specific identifier services off the calling thread.
    public class FetchTask implements Runnable {

        /**
         * Supplies the callback handed to each reader and the flag checks used in the branch
         * chain.
         */
        public final DeviceIdFetcher owner;
        public final Context context;

        public FetchTask(DeviceIdFetcher deviceIdFetcher, Context context) {
            this.owner = deviceIdFetcher;
            this.context = context;
        }

        @Override
        public void run() {
            // Any Throwable from resolving, comparing or reading is swallowed, so a failure ends
            // the task silently.
            try {
                // Each test compares a freshly resolved string with the upper-cased manufacturer,
                // and only the first true test runs its reader, so branch order decides priority.
                String firstKey = (String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{});
                String manufacturerUpperCase = manufacturerOf(this.owner).toUpperCase();
                if (firstKey.equals(manufacturerUpperCase)) {
                    new VendorServiceReader(this.context).fetch(this.owner.callback);
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    // ServiceIdFetcher returns without calling back on API level 28 and otherwise
                    // blocks this worker thread until its service connects.
                    new ServiceIdFetcher(this.context).fetch(this.owner.callback);
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    new LocalServiceReader(this.context).load(this.owner.callback);
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    new LocalServiceReader(this.context).load(this.owner.callback);
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())
                        || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())
                        || this.owner.hasEnabledFlag()
                        || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    // no-op branch
                } else if (this.owner.hasDisabledFlag()) {
                    // no-op branch
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    // no-op branch
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    // This branch and the next both use ServiceIdClient, which binds a service and
                    // blocks this thread until the binder arrives.
                    new ServiceIdClient(this.context).fetch(this.owner.callback);
                } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturerOf(this.owner).toUpperCase())) {
                    new ServiceIdClient(this.context).fetch(this.owner.callback);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    // Reads the identifier synchronously where possible; the callback always receives that result, which may be null.
    public void fetchIds(Context context) {
        // Stays null unless one of the synchronous branches below reads a value.
        String deviceId = null;
        String firstKey = (String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{});
        String manufacturer = Build.MANUFACTURER;
        // String.equals is case-sensitive, so a resolved string matches only when it is itself
        // upper case.
        String upper = manufacturer.toUpperCase().toUpperCase();
        if (firstKey.equals(upper)
                || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
            // For these manufacturers the identifier comes from the asynchronous FetchTask, so the
            // callback at the end first receives null.
            deviceId = null;
            // The started task may later call the same callback again with the service's result.
            new PthreadThread(new FetchTask(this, context)).start();
        } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
            ProviderCursorReader cursorReader = new ProviderCursorReader(context);
            try {
                // The returned PackageInfo is discarded and any exception is ignored, so the query
                // below runs whether or not the package is installed.
                context.getPackageManager().getPackageInfo((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), 0);
            } catch (Exception ignored) {
            }
            Uri uri = Uri.parse((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
            ContentResolver contentResolver = cursorReader.context.getContentResolver();
            Cursor cursor = null;
            try {
                // The selection is null while a resolved string is passed as the selection
                // argument; any failure is swallowed and leaves deviceId null.
                cursor = contentResolver.query(uri, null, null,
                        new String[]{(String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})}, null);
                deviceId = cursorReader.extractId(cursor);
            } catch (Throwable ignored) {
            }
            // Closing sits outside the try, so the cursor is released even when extractId throws.
            if (cursor != null) {
                cursor.close();
            }
        } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
            ProviderBundleReader bundleReader = new ProviderBundleReader(context);
            Uri uri = Uri.parse((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
            try {
                // ContentProviderClient.close() exists only from API 24; older releases offer
                // release(), hence the version check.
                int sdkInt = Build.VERSION.SDK_INT;
                // acquireContentProviderClient returns null when no provider serves the URI;
                // call() then throws, the catch below absorbs it and deviceId stays null.
                ContentProviderClient client = bundleReader.context.getContentResolver().acquireContentProviderClient(uri);
                Bundle bundle = client.call((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), null, null);
                if (sdkInt >= 24) {
                    client.close();
                } else {
                    client.release();
                }
                // A status of 0 means success and the identifier is read from another key; the
                // default -1 covers a missing status, and any non-zero status leaves deviceId
                // null.
                if (bundle.getInt((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), -1) == 0) {
                    deviceId = bundle.getString((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
                } else {
                    bundle.getString((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
                }
            } catch (Exception ignored) {
            }
        } else if (!((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                && !((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
            // Reached only when the manufacturer matched no earlier branch and differs from both
            // strings tested just above.
            if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
                ProviderQueryReader queryReader = new ProviderQueryReader(context);
                Uri uri = Uri.parse((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
                // query may return null, which skips the read and leaves deviceId null.
                Cursor cursor = queryReader.context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        // Only the first row is read.
                        if (cursor.moveToNext()) {
                            deviceId = cursor.getString(cursor.getColumnIndex((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})));
                        }
                    } catch (Throwable e) {
                        String unusedValue = (String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{});
                    } finally {
                        try {
                            // Close failures are caught separately so they cannot escape fetchIds.
                            cursor.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
                // This branch and the next share the SettingsIdReader path.
                deviceId = new SettingsIdReader(context).fetchId();
            } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())) {
                deviceId = new SettingsIdReader(context).fetchId();
            } else if (((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                    || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                    || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                    || hasEnabledFlag()
                    || ((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{})).equals(manufacturer.toUpperCase().toUpperCase())
                    || hasDisabledFlag()) {
                // A matching manufacturer or a passing flag check falls back to the asynchronous
                // task; if nothing in this chain matches, no lookup happens and the callback gets
                // null.
                new PthreadThread(new FetchTask(this, context)).start();
            }
        } else {
            // Reached when the manufacturer equals one of the two strings excluded above; the
            // identifier is then read only on the FetchTask thread.
            new PthreadThread(new FetchTask(this, context)).start();
        }

        // Runs on the calling thread, before any started FetchTask has necessarily finished.
        if (callback != null) {
            callback.onIdLoaded(deviceId);
        }
    }

    /**
     * Loads a class by a resolved name and calls a two-String method found by name on it, passing
     * key and a resolved default, with the Class object as receiver; returns null for a null key
     * or when loading, lookup, invocation or the String cast fails.
     */
    public final String readSystemProperty(String key) {
        if (key == null) {
            return null;
        }
        String value = null;
        try {
            Class<?> clazz = Class.forName((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
            value = (String) clazz.getMethod((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), String.class, String.class)
                    .invoke(clazz, key, (String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * True only when the property read under a resolved key is non-empty and equals a resolved
     * value, ignoring case.
     */
    public boolean hasEnabledFlag() {
        String value = readSystemProperty((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        return !TextUtils.isEmpty(value) && value.equalsIgnoreCase((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
    }

    /**
     * True when its own property is non-empty and differs from the resolved value; an absent or
     * empty property makes this check false as well.
     */
    public boolean hasDisabledFlag() {
        String value = readSystemProperty((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
    }
}
