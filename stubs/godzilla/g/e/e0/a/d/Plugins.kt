// Stand-ins for the crash protection SDK's system crash plugins (obfuscated names as the app calls
// them); see g.e.e0.a.InactivePlugin.
package g.e.e0.a.d

import android.app.Application
import g.e.e0.a.InactivePlugin

class a_2(val application: Application) : InactivePlugin()
class b : InactivePlugin()
class c_2 : InactivePlugin()
class d_2 : InactivePlugin()
