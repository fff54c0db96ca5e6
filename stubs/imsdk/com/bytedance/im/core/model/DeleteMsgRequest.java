// Stand-in for the IM SDK's delete of a message that waits to be carried out; nothing in the app
// reads into it.
package com.bytedance.im.core.model;

public class DeleteMsgRequest {
}
