// Stand-in for the APM SDK's trace record: one trace's data, or a batch of them.
package shared.lib.apm6.monitor.data;

public final class AttendeeListBinding {
    public final Object data;

    public AttendeeListBinding(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
