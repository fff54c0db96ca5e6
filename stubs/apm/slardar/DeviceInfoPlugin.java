// Stand-in for the APM SDK's device info plugin (adds the device's facts to APM reports).
package slardar;

public class DeviceInfoPlugin {
}
