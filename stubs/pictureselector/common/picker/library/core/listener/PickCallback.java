// Stand-in for the picture selector library's result listener (obfuscated name as the app imports
// it): the picked media, or a cancel.
package common.picker.library.core.listener;

import java.util.List;

public interface PickCallback<T> {
    void onResult(List<T> result);

    void onCancel();
}
