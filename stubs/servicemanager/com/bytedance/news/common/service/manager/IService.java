// Stand-in for the service manager SDK's IService: the marker interface of every service that
// ServiceManager hands out.
package com.bytedance.news.common.service.manager;

public interface IService {
}
