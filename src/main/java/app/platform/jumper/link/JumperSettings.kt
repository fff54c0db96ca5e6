package app.platform.jumper.link

/**
 * The jumper page that wraps external links: its address and the app id and language it is
 * opened with. Null until a config is set, and external links then stay as they are.
 */
object JumperSettings {
    @Volatile
    var config: Config? = null

    class Config(val jumperUrl: String, val aid: String, val language: String)
}
