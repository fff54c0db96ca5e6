package device.identity;

public final class PreferenceGetter extends Handlers.Factory {
    @Override
    public Object handle(int code, long value, String prefName, Object key) throws Throwable {
        return AppContextHolder.instance.context.getSharedPreferences(prefName, 0).getString((String) key, null);
    }
}
