/*
 * Wraps a public list of DownInfoItem entries that each instance creates empty.
 */
package app.player.predictor;

import java.util.ArrayList;

public class DownInfoList {
    public ArrayList<DownInfoItem> items;

    public DownInfoList() {
        items = new ArrayList<DownInfoItem>();
    }
}
