/*
 * Chainable setters for a long id and a BannerInfo, each returning the builder.
 */
package app.home.commonapps;

import com.zalvolia.android.ecp.model.BannerInfo;

public interface BannerModelBuilder {
    BannerModelBuilder id5(long id);

    BannerModelBuilder banner(BannerInfo banner);
}
