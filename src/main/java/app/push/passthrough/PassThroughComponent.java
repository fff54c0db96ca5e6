/*
 * Holds a Context, a PartnerConfigManager and two AtomicBoolean flags that start false;
 * PassThroughRunner reads its config field.
 */
package app.push.passthrough;

import android.content.Context;

import app.alliance2.PartnerConfigManager;
import app.alliance.config.AllianceOptions;

import java.util.concurrent.atomic.AtomicBoolean;

public class PassThroughComponent implements AllianceOptions {

    public Context context;
    public PartnerConfigManager config;

    public AtomicBoolean registered = new AtomicBoolean(false);
    public AtomicBoolean requested = new AtomicBoolean(false);
}
