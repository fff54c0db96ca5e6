/*
 * Holds one MonthDiagramView, set once in the constructor and exposed as a final field.
 */
package app.calendar.month.binding;

import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView;

public final class MonthDiagramHolder {

  public MonthDiagramHolder(MonthDiagramView monthDiagramView) {
    this.monthDiagramView = monthDiagramView;
  }

  public final MonthDiagramView monthDiagramView;
}
