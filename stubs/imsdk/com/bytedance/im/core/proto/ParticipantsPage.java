// Stand-in for the IM SDK's proto page of a conversation's members as a conversation's info carries
// it: the first members and whether more remain.
package com.bytedance.im.core.proto;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantsPage {
    public List<Participant> participants = new ArrayList<>();
    public Boolean has_more;
}
