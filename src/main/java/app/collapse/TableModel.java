/*
 * Column-indexed table contract: a column count, a per-column validity check and an int value
 * setter.
 */
package app.collapse;

public interface TableModel {
    int getColumnCount();
    boolean isCellValid(int col);
    void setValue(int col, int value);
}
