// Stand-in for the quality stat SDK's scene formatter: a scene's report key, "<main>_<sub>".
package sdk.util.common.report.scene;

import sdk.quality.stat.api.scene.SceneInfo;

public final class DownloadStatusHelper {
    private DownloadStatusHelper() {
    }

    public static String formatScene(SceneInfo scene) {
        return scene.getMainScene() + "_" + scene.getSubScene();
    }
}
