/*
 * Adapts an ApplicationCard into an editable, reorderable list of AppItem rows and back again.
 * setCard rebuilds items from the card's applications. It tags each row with view type 5 for
 * administrator-sourced apps or 1 otherwise, and then appends one trailing row of type 2 that has
 * no app. getCount, getItem, moveItem and removeItem work on that list. toCard gathers the
 * remaining non-placeholder rows, in their current order, into a new card with the stored id and
 * name. Each method first calls PatchProxy.proxy; when the result reports isSupported, it returns
 * that result instead of running its own body.
 */
package app.home.card;

import android.util.Log;

import app.support.utils.AppUtils;
import app.apps.model.EditableAppList;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.model.ApplicationCard;
import com.zalvolia.android.ecp.model.ApplicationInfo;
import com.zalvolia.android.ecp.model.ApplicationSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AppCardDataProvider extends EditableAppList {

    private static final String TAG = "AppsDataProvider";
    /**
     * Set in the constructor and again by setCard, and copied into the card built by toCard.
     */
    public String cardName = "";
    /**
     * Zero until setCard copies card.cardID; toCard writes it back unchanged.
     */
    public long cardId;
    /**
     * Holds the app rows followed by the type-2 row that setCard appends last; moveItem and
     * removeItem edit it in place.
     */
    public List<AppItem> items = new LinkedList<>();

    public AppCardDataProvider(ApplicationCard card) {
        // Assigned before setCard, so the name is set even when setCard returns early through
        // PatchProxy.
        cardName = card.name;
        setCard(card);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7699);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public EditableAppList.AppListItem getItem(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, null, false, 7698);
        if (result.isSupported) {
            return (EditableAppList.AppListItem) result.result;
        }
        // Bounds are checked against getCount, so a patched count also changes which indexes are
        // accepted.
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException(AppUtils.concatStringInt("index = ", index));
        }
        return items.get(index);
    }

    @Override
    public void moveItem(int source, int target) {
        if (PatchProxy.proxy(new Object[]{new Integer(source), new Integer(target)}, this, null, false, 7703).isSupported) {
            return;
        }
        if (source == target) {
            return;
        }
        // The target index applies after the removal: with [A,B,C,D], moveItem(0,2) removes A to
        // leave [B,C,D], then inserts it at 2, giving [B,C,A,D]. AppItem.position is not updated,
        // so it keeps the index from setCard.
        AppItem item = items.remove(source);
        Log.d(TAG, "moveItem");
        items.add(target, item);
    }

    @Override
    public void removeItem(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, null, false, 7700).isSupported) {
            return;
        }
        // LinkedList.remove throws IndexOutOfBoundsException for an index outside the list; no
        // other check is made here.
        AppItem removedItem = items.remove(index);
        Log.d(TAG, "removeItem");
    }

    public ApplicationCard toCard() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7697);
        if (result.isSupported) {
            return (ApplicationCard) result.result;
        }
        ApplicationCard applicationCard = new ApplicationCard();
        ArrayList<ApplicationInfo> applicationInfos = new ArrayList<>();

        // Walks items in their current order, so earlier moves and removals decide the order of
        // the new list; a three-app card gives four rows and yields three ApplicationInfo entries.
        for (EditableAppList.AppListItem item : items) {
            // items flagged with 2 (the trailing placeholder) carry no app
            if ((item.getSpanSize() & 2) == 0) {
                applicationInfos.add(item.getApplicationInfo());
            }
        }

        applicationCard.applicationList = applicationInfos;
        applicationCard.cardID = cardId;
        applicationCard.name = cardName;

        return applicationCard;
    }

    public void setCard(ApplicationCard card) {
        if (PatchProxy.proxy(new Object[]{card}, this, null, false, 7702).isSupported) {
            return;
        }
        // Clearing first makes repeated calls replace the rows rather than append to them.
        items.clear();
        cardName = card.name;

        // This local iterator shadows the items field, which is why the list is reached as
        // this.items below.
        Iterator<ApplicationInfo> items = card.applicationList.iterator();

        // administrator-provided apps get type 5, all others type 1
        while (items.hasNext()) {
            ApplicationInfo nextApplication = items.next();
            // Each row records its index at insertion time: 0, 1, 2 and so on.
            int position = this.items.size();

            if (nextApplication.applicationSource == ApplicationSource.Administrator.getValue()) {
                this.items.add(new AppItem(5, nextApplication, position));
            } else {
                this.items.add(new AppItem(1, nextApplication, position));
            }
        }

        cardId = card.cardID;

        // The extra row has no ApplicationInfo, and its position equals the number of app rows,
        // for example 3 for a three-app card.
        this.items.add(new AppItem(2, null, this.items.size()));
    }

    public static final class AppItem extends EditableAppList.AppListItem {

        /**
         * Returned by getSpanSize; toCard tests bit 2 of it to recognise the row without an app,
         * while 1 and 5 leave that bit clear.
         */
        public final int viewType;
        public final ApplicationInfo info;
        public final int position;

        public AppItem(int viewType, ApplicationInfo info, int position) {
            this.viewType = viewType;
            this.info = info;
            this.position = position;
        }

        @Override
        public int getSpanSize() {
            return viewType;
        }

        @Override
        public ApplicationInfo getApplicationInfo() {
            return info;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public boolean isDraggable() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7696);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The row without an app reports true; app rows report true only when their source
            // equals the Administrator value.
            if (info == null) return true;
            return info.applicationSource == ApplicationSource.Administrator.getValue();
        }
    }
}
