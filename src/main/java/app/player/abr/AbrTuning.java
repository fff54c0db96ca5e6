/*
 * Holds mutable static defaults: a level count of 3, level indices from 0 to 2, and four float
 * weights ranging from 0.9 to 9.0.
 */
package app.player.abr;

public class AbrTuning {
    public static int levelCount = 3;
    public static int baseLevel = 0;
    public static int minLevel = 1;
    public static int maxLevel = 2;
    public static int defaultLevel = 0;
    public static float lowWeight = 0.9f;
    public static float highWeight = 9.0f;
    public static float midWeight = 2.0f;
    public static float stepWeight = 1.0f;
}
