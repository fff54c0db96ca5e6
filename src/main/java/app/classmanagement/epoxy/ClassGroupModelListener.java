package app.classmanagement.epoxy;

/**
 * Declares no methods, so implementing it imposes no contract.
 */
public interface ClassGroupModelListener {
}
