/*
 * Holds the URL, version and sign date of a downloadable native library, plus a bits field that
 * defaults to "32".
 */
package app.webview.loader;

public class SoDescriptor {
    public String url;
    public String soVersion;
    public String signDate;
    public String bits = "32";

    public SoDescriptor(String url, String version, String signDate) {
        this.url = url;
        this.soVersion = version;
        this.signDate = signDate;
    }

    @Override
    public String toString() {
        // The string lists the URL, version and sign date on separate lines and leaves out bits.
        return " url = " + this.url + "\nsoVersion = " + this.soVersion + "\nSignDate = " + this.signDate + "\n";
    }
}
