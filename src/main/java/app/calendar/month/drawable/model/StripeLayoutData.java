/*
 * Plain mutable holder for grid counts, a selected index and thirteen int values.
 */
package app.calendar.month.drawable.model;

public class StripeLayoutData {

  public int rowCount;

  public int columnCount;

  public int cellCount;

  public int selectedIndex;

  public int[] values = new int[13];
}
