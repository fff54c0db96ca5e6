// Part of the backend stand-in (see BackendServer): the IM gateway's media commands, this
// stand-in's numbers. GET_MEDIA_UPLOAD_TOKEN (POST /v1/im/cmd/146) answers a signed-in user an
// upload token of the file store (its host is the uploader's, which resolves to this server);
// GET_MEDIA_URLS (/147) answers the download urls of a file the store holds, in the options of
// the media type asked (an image's file, preview and thumbnail, a video's file and cover); an
// unknown file, or no session, gets a failed status (1).
package ecp.backend;

import com.bytedance.im.core.proto.AudioOption;
import com.bytedance.im.core.proto.FileOption;
import com.bytedance.im.core.proto.GetMediaUrlsRequestBody;
import com.bytedance.im.core.proto.GetMediaUrlsResponseBody;
import com.bytedance.im.core.proto.GetUploadTokenRequestBody;
import com.bytedance.im.core.proto.GetUploadTokenResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ImgOption;
import com.bytedance.im.core.proto.MediaType;
import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.ResponseBody;
import com.bytedance.im.core.proto.VideoOption;
import com.zalvolia.android.ecp.app.uploader.impl.management.UploaderManagerImpl;
import java.util.Collections;
import java.util.List;

final class ImUploadRoutes {
    private static final int UPLOAD_TOKEN = 2003;
    private static final int MEDIA_URLS = 2004;

    private ImUploadRoutes() {
    }

    interface Answer {
        /** The command's answer body, or null when it fails. */
        Object run(Request command);
    }

    static void install(BackendServer server) {
        GetUploadTokenRequestBody.registerAdapter();
        GetUploadTokenResponseBody.registerAdapter();
        GetMediaUrlsRequestBody.registerAdapter();
        GetMediaUrlsResponseBody.registerAdapter();
        route(server, IMCMD.GET_MEDIA_UPLOAD_TOKEN, UPLOAD_TOKEN, command -> {
            GetUploadTokenResponseBody.Builder token = new GetUploadTokenResponseBody.Builder();
            token.accessKey = "file-store";
            token.secretAccessKey = "file-store";
            token.spaceName = "im";
            token.hosts.add(UploaderManagerImpl.Companion.getINSTANCE().getMApplyHost$ecp());
            token.token = FileStore.issueToken();
            GetUploadTokenRequestBody asked = command.body == null ? null : command.body.getExtension(UPLOAD_TOKEN);
            token.tokenType = asked == null ? null : asked.token_type;
            return token.build();
        });
        route(server, IMCMD.GET_MEDIA_URLS, MEDIA_URLS, command -> {
            GetMediaUrlsRequestBody asked = command.body == null ? null : command.body.getExtension(MEDIA_URLS);
            if (asked == null || !FileStore.has(asked.uri)) {
                return null;
            }
            List<String> urls = Collections.singletonList(server.baseUrl() + FileStore.DOWNLOAD + asked.uri);
            GetMediaUrlsResponseBody.GetMediaUrlsResponseBodyBuilder answer = new GetMediaUrlsResponseBody.GetMediaUrlsResponseBodyBuilder();
            answer.uri = asked.uri;
            answer.media_type = asked.media_type;
            MediaType type = asked.media_type == null ? MediaType.OTHER : MediaType.fromValue(asked.media_type);
            if (type == MediaType.IMG) {
                ImgOption.Builder image = new ImgOption.Builder();
                image.urls.addAll(urls);
                // the file, its preview and its thumbnail: the stored picture itself
                answer.img_options = Collections.nCopies(3, image.build());
            } else if (type == MediaType.VIDEO) {
                VideoOption.Builder video = new VideoOption.Builder();
                video.vid = asked.uri;
                video.urls.addAll(urls);
                answer.video_options = Collections.singletonList(video.build());
            } else if (type == MediaType.AUDIO) {
                AudioOption.Builder audio = new AudioOption.Builder();
                audio.vid = asked.uri;
                audio.urls.addAll(urls);
                answer.audio_options = Collections.singletonList(audio.build());
            } else {
                FileOption.Builder file = new FileOption.Builder();
                file.urls.addAll(urls);
                answer.file_options = Collections.singletonList(file.build());
            }
            return answer.build();
        });
    }

    /** Answers an IM command of a signed-in user with its body under [tag], status 1 without one. */
    private static void route(BackendServer server, IMCMD cmd, int tag, Answer answer) {
        ImMessageRoutes.route(server, cmd, (command, uid, response) -> {
            Object body = answer.run(command);
            if (body == null) {
                return false;
            }
            ResponseBody responseBody = new ResponseBody();
            responseBody.extensions.put(tag, body);
            response.body = responseBody;
            return true;
        });
    }
}
