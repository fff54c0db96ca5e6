/*
 * Declares the single idFromLong builder method that LoadingViewModel implements to set a long id.
 */
package app.ui.model;

public interface LoadingViewModelBuilder {
    LoadingViewModelBuilder idFromLong(long id);

}
