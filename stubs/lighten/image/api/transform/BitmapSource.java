// Stand-in for the image SDK's transformation result: what a transformation answers (the app's
// pdf.scale.BitmapWrapper, holding its bitmap's reference).
package image.api.transform;

public interface BitmapSource {
}
