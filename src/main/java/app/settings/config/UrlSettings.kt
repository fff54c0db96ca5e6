/*
 * Maps URL settings from their serialized keys onto private fields. Each field starts with a
 * default that stays in place whenever its key is absent.
 */
package app.settings.config

import com.google.gson.annotations.SerializedName

class UrlSettings {
    @SerializedName("user_protocol")
    private var userProtocolUrl =
        "https://pages.example/magic/page/ejs/603b0e8c78f1da0197edc9bf?appType=dino_reading"

    @SerializedName("user_privacy")
    private var userPrivacyUrl =
        "https://pages.example/magic/page/ejs/603b102e2b0b3f00c4198586?appType=dino_reading"

    /**
     * Unlike the other defaults, this one is a relative path with no scheme or host.
     */
    @SerializedName("related_protocol_url")
    private var relatedProtocolUrl = "ebh5/relative-protocol"

    @SerializedName("certification_url")
    private var certificationUrl =
        "https://pages.example/magic/page/ejs/6041d8211c06e8030375e5f3?appType=dino_reading"

}
