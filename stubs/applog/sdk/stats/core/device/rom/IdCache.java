// Stand-in for the device registration SDK's cache of vendor ids (current holds the id read).
package sdk.stats.core.device.rom;

public final class IdCache {
    public static volatile Holder current;

    private IdCache() {
    }

    public static class Holder {
        public final String id;

        public Holder(String id) {
            this.id = id;
        }
    }
}
