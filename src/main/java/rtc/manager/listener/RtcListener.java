/*
 * Empty abstract base type for RTC listeners that are stored in RtcListenerRegistry sets.
 */
package rtc.manager.listener;

public abstract class RtcListener {

}
