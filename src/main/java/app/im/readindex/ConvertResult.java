package app.im.readindex;

import com.bytedance.im.core.model.Message;

/**
 * What MessageConverter made of a server's message body: the app's message for it.
 */
public class ConvertResult {
    public final Message message;

    public ConvertResult(Message message) {
        this.message = message;
    }
}
