// Stand-in for the Lighten image SDK's transformation result type (obfuscated name): the image
// SDK's BitmapSource under the name the app's result holder (pdf.scale.BitmapWrapper) implements.
package g.e.v.a.n;

import image.api.transform.BitmapSource;

public interface b extends BitmapSource {
}
