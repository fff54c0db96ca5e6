// Stand-in for the settings SDK's provider of a setting's value when none was fetched.
package com.bytedance.news.common.settings.api.annotation;

public interface IDefaultValueProvider<T> {
    T create();
}
