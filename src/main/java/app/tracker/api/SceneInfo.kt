/*
 * Exposes major scene, minor scene and business type as read-only strings.
 */
package app.tracker.api

interface SceneInfo {

    val majorScene: String

    val minorScene: String

    val businessType: String
}
