/*
 * Declares no methods; ClassGroupInfoModel implements it and uses it as the return type of its
 * chained setters.
 */
package app.classmanagement.epoxy;

public interface ClassGroupInfoModelBuilder {
}
