/*
 * Fluent animation builder contract: each setter returns a builder for chaining, and commit ends
 * the chain.
 */
package app.animation.builder

interface AnimationBuilder {
    fun setScaleX(value: Float): AnimationBuilder

    fun setScaleY(value: Float): AnimationBuilder

    fun setAlpha(value: Float): AnimationBuilder

    fun setRotation(value: Float): AnimationBuilder

    fun setDuration(value: Int): AnimationBuilder

    fun commit()
}
