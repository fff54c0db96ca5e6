// Stand-in for Slidr's SlidrInterface: locks and unlocks the slide-to-close gesture of a panel.
package com.r0adkll.slidr.model;

public interface SlidrInterface {
    void lock();

    void unlock();
}
