// Stand-in for the crash reporting SDK's provider of the ALog files that go with a crash report
// (no report is sent here).
package crash.collector;

public class NpthLogCollectorProvider {
}
