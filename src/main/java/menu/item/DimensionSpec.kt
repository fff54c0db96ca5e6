/*
 * Sealed size holder whose one subtype, DimensionSpecFixed, carries a fixed float.
 */
package menu.item

sealed class DimensionSpec(val size:Float) {
class DimensionSpecFixed(size:Float):DimensionSpec(size){}

}
