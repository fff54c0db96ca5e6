/*
 * Holds the settings a verification client needs, copied once from a Builder whose public fields
 * the caller fills in first. The constructor also records the default locale, trimmed to at most
 * two underscore-separated parts, and tries to create an HTTP client factory by reflection. A
 * nested enum gives each region a short code string.
 */
package com.bytedance.bdturing;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import app.verify.turing.AttendeeListBinding;
import app.verify.turing.net.Factory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class BdTuringConfig {
    public HashMap<Integer, Pair<String, String>> pairMap = new HashMap();
    public String appId;
    public String appName;
    public String channel;
    public String deviceId;
    public String host;
    public String installId;
    public String language;
    public AttendeeListBinding eventListener;
    public Context context;
    public Factory httpClient;
    public String locale;
    public String packageName;
    public RegionType region;
    public String sdkVersion;
    public String version;

    /**
     * Reads the builder only here, so fields assigned on the builder after construction do not
     * change this config.
     */
    public BdTuringConfig(Builder b) {
        String device_brand = Build.BRAND;
        String device_model = Build.MODEL;
        this.region = b.region;
        this.appId = b.appId;
        this.appName = b.appName;
        this.channel = b.channel;
        this.version = b.version;
        this.deviceId = b.deviceId;
        this.installId = b.installId;
        this.language = b.language;
        this.packageName = b.packageName;
        // Taken from the JVM default at construction time, not from the builder's language field.
        this.locale = Locale.getDefault().toString();
        this.eventListener = b.eventListener;
        try {
            // The HTTP client implementation is loaded reflectively when present
            this.httpClient = (Factory) Class.forName("com.bytedance.bdturing.ttnet.TTNetHttpClient").newInstance();
        } catch (Exception e) {
            // If the class is absent or cannot be instantiated, the error is only printed and
            // httpClient stays null, so users of this config must allow for a missing client.
            e.printStackTrace();
        }
        // Reduce locales such as "zh_CN_#Hans" to language and country only
        if (this.locale != null) {
            String[] arr = this.locale.split("_");
            // Example: "ja_JP_JP_#u-ca-japanese" splits into four parts and becomes "ja_JP", while
            // "en_US" (two parts) and "en" (one part) are kept unchanged.
            if (arr != null && arr.length > 2) {
                this.locale = arr[0] + "_" + arr[1];
            }
        }
        try {
            device_brand = URLEncoder.encode(Build.BRAND, "utf-8");
            device_model = URLEncoder.encode(Build.MODEL, "utf-8");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        this.sdkVersion = b.sdkVersion;
        this.host = b.host;
        this.context = b.context;
    }

    public static class Builder {
        public String appId;
        public String appName;
        public String channel;
        public Context context;
        /**
         * Unlike the other strings, deviceId defaults to empty rather than null, and region
         * defaults to REGION_CN; unset fields are copied to the config as null.
         */
        public String deviceId = "";
        public boolean debuggable = true;
        public AttendeeListBinding eventListener;
        public String host;
        public String installId;
        public String language;
        public String packageName;
        public RegionType region = RegionType.REGION_CN;
        public String sdkVersion;
        public String version;
    }

    public enum RegionType {
        REGION_CN("cn"),
        REGION_SINGAPOER("sg"),
        REGION_USA_EAST("va"),
        REGION_INDIA("in"),
        REGION_BOE("boe");
        
        private String mName;

        /**
         * Returns the short code given at declaration; for example, REGION_USA_EAST gives "va".
         */
        public String getName() {
            return this.mName;
        }
        private RegionType(String paramString)
        {
            this.mName = paramString;
        }
    }
}
