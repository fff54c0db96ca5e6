// Stand-in for the painter renderer's scroll client, which hears the renderer view's scrolling.
package com.zenlafen.painter;

public interface ScrollClient {
}
