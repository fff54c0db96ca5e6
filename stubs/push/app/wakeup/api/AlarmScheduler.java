// Stand-in for the push SDK's AlarmScheduler: the strategy that sends the keep-alive events.
package app.wakeup.api;

public interface AlarmScheduler {
}
