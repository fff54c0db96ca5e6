// Stand-in for the link module's options: the app id, language and host.
package app.link.config.model;

public class LinkSdkOptions {
    public String aid;
    public String language;
    public String host;
}
