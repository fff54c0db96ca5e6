// Stand-in for the settings SDK's creator of a settings class's default value providers.
package com.bytedance.news.common.settings.internal;

public interface InstanceCreator {
    <T> T create(Class<T> cls);
}
