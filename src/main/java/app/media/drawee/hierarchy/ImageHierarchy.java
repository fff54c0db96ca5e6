/*
 * Holds one built drawee hierarchy; ImageHierarchyBuilder.build is where one is made.
 */
package app.media.drawee.hierarchy;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * An image view's drawee hierarchy.
 */
public class ImageHierarchy {
    public final GenericDraweeHierarchy hierarchy;

    public ImageHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }
}
