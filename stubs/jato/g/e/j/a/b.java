// Stand-in for the VM optimizer SDK's logger (obfuscated names as the app implements them): a an
// error with its throwable, b a message.
package g.e.j.a;

public interface b {
    void a(String message, Throwable e);

    void b(String message);
}
