// Stand-in for the video engine SDK's DataLoaderCDNLog: a CDN log record of the data loader.
package com.ss.ttvideoengine.utils;

public class DataLoaderCDNLog {
}
