// Stand-in for one of the crash protection SDK's plugins (obfuscated name as the app calls it);
// see g.e.e0.a.InactivePlugin.
package g.e.e0.a.b

import g.e.e0.a.InactivePlugin

class a_2 : InactivePlugin()
