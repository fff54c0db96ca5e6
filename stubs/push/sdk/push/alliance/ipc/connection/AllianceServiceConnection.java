// Stand-in for the push SDK's AllianceServiceConnection: binds a partner's service once, to start it.
package sdk.push.alliance.ipc.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.alliance2.AllianceLog;

public class AllianceServiceConnection implements ServiceConnection {
    public final Intent intent;
    public final boolean unbindOnConnect;
    public final Context context;

    public AllianceServiceConnection(Intent intent, boolean unbindOnConnect, Context context) {
        this.intent = intent;
        this.unbindOnConnect = unbindOnConnect;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AllianceLog.logInfo("BDAlliance", "connected " + name);
        if (unbindOnConnect) {
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
