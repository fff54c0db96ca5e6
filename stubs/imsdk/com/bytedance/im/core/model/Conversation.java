// Stand-in for the IM SDK's conversation model (com.bytedance.im.core.model.Conversation), which
// no registry serves. The code in the build only passes it along.
package com.bytedance.im.core.model;

public class Conversation {
}
