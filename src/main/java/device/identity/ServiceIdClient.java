/*
 * Binds to a service named by resolved package and class strings. It waits for the connection
 * callback to hand over an IdBinderClient through a one-slot queue, passes the identifier read
 * from it to the callback, then unbinds. fetch blocks until onServiceConnected runs, which Android
 * delivers on the main thread, so fetch must be called from another thread.
 */
package device.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceIdClient {
    /**
     * Capacity 1: offer drops a second binder if the service reconnects before take consumes the
     * first.
     */
    public final LinkedBlockingQueue<IdBinderClient> serviceBinder = new LinkedBlockingQueue<>(1);
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder.offer(new IdBinderClient(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    public final Context context;

    public ServiceIdClient(Context context) {
        this.context = context;
    }

    public void fetch(DeviceIdFetcher.IdCallback callback) {
        Intent intent = new Intent();
        intent.setClassName((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}), (String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{}));
        if (this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            try {
                // take() waits without a timeout, so this thread stays blocked if the service
                // never connects.
                IdBinderClient binder = this.serviceBinder.take();
                if (binder != null) {
                    String id = binder.fetchId();
                    if (callback != null) {
                        callback.onIdLoaded(id);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Runs only when bindService returned true, and runs whether or not reading succeeded,
            // since the catch above swallows failures.
            this.context.unbindService(this.connection);
        }
    }
}
