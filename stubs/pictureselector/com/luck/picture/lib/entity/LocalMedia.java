// Stand-in for the picture selector library's picked media (obfuscated field names as the app
// reads them): b the path, c the real path, g the path copied for Android Q.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String b;
    public String c;
    public String g;
}
