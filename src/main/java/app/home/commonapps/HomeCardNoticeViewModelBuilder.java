/*
 * Declares an empty interface that HomeCardNoticeViewModel implements and its setNoticeList
 * returns.
 */
package app.home.commonapps;

public interface HomeCardNoticeViewModelBuilder {
}
