// Stand-in for the image SDK's transformation options: what a request hands a transformation.
package image.api.transform;

public class TransformOptions {
}
