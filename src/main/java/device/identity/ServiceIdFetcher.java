/*
 * Binds to a service chosen by a resolved action and package, waits for its IBinder through a
 * one-slot queue, and passes the identifier read through IdBinderProxy to the callback. Nothing
 * happens on API level 28. When binding fails, the callback is never called.
 */
package device.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceIdFetcher {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks if the slot is already full, so a repeated connection waits here
                // until fetch has taken the earlier binder.
                binderQueue.put(service);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    public final Context context;

    public ServiceIdFetcher(Context context) {
        this.context = context;
    }

    public void fetch(DeviceIdFetcher.IdCallback callback) {
        // Returns before any binding on API 28, leaving the callback uncalled.
        if (Build.VERSION.SDK_INT == 28) {
            return;
        }
        try {
            // The PackageInfo is discarded and a missing package is ignored; binding is attempted
            // regardless.
            this.context.getPackageManager().getPackageInfo((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), 0);
        } catch (Exception ignored) {
        }
        Intent bindIntent = new Intent((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        // setPackage makes the intent explicit, which bindService requires from API 21 on.
        bindIntent.setPackage((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        if (this.context.bindService(bindIntent, this.connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Waits without a timeout for onServiceConnected to supply the binder.
                IBinder service = binderQueue.take();
                String id = new IdBinderProxy(service).fetchId();
                if (callback != null) {
                    callback.onIdLoaded(id);
                }
            } catch (Exception ignored2) {
            } finally {
                // The finally block unbinds even when reading the id or the callback throws.
                this.context.unbindService(this.connection);
            }
        }
    }
}
