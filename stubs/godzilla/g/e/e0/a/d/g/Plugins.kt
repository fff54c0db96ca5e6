// Stand-ins for the crash protection SDK's framework fix plugins (obfuscated names as the app
// calls them); see g.e.e0.a.InactivePlugin.
package g.e.e0.a.d.g

import g.e.e0.a.InactivePlugin

class a_2 : InactivePlugin()
class b : InactivePlugin()
class c_2 : InactivePlugin()
class d_2 : InactivePlugin()
class e_2 : InactivePlugin()
