// Stand-in for the quality stat SDK's SceneInfo: a user scene, main scene and sub-scene.
package sdk.quality.stat.api.scene;

public interface SceneInfo {
    String getMainScene();

    String getSubScene();
}
