// Stand-in for the uploader SDK's DNS resolver settings: hosts are resolved by the system here.
package com.ss.bduploader;

public final class BDUploadResolver {
    private BDUploadResolver() {
    }

    public static void setDNSType(int main, int backup, int type, int timeout, int expire) {
    }

    public static void setEnableDNSParserThreadPool(int enable) {
    }
}
