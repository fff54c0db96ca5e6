// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment), which no
// registry serves. The code in the build only passes it along.
package com.bytedance.im.core.model;

public class Attachment {
}
