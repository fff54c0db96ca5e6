// Stand-ins for the crash protection SDK's resource plugins (obfuscated names as the app calls
// them; a_2 takes a size limit in bytes); see g.e.e0.a.InactivePlugin.
package g.e.e0.a.f

import g.e.e0.a.InactivePlugin

class a_2(val limitBytes: Int) : InactivePlugin()
class b : InactivePlugin()
