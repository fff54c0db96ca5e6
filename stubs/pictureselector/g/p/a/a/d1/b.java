// Stand-in for the picture selector library's image load listener (obfuscated name as the app
// imports it).
package g.p.a.a.d1;

public interface b {
}
