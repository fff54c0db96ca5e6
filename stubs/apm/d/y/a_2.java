// Stand-in for the APM SDK's argument check (obfuscated name as the app calls it): a required
// header value must not be empty.
package d.y;

public final class a_2 {
    private a_2() {
    }

    public static void j(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }
}
