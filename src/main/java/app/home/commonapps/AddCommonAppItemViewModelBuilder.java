/*
 * Empty builder type with no methods; AddCommonAppItemViewModel implements it, and its setters
 * return it so calls can be chained.
 */
package app.home.commonapps;

public interface AddCommonAppItemViewModelBuilder {
}
