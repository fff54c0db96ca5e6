/*
 * Holds one member's read position in a conversation; clone makes a field-by-field copy, and that
 * copy is independent because every field is a primitive or an immutable String.
 */
package app.im.readindex;

/**
 * How far one member of a conversation has read.
 */
public class MemberReadIndex implements Cloneable {
    public long uid;
    public String conversationId;
    public long minIndex;
    /**
     * MessageModel.buildResultPair counts the member as having read a message when this is at or
     * past the message's index.
     */
    public long readIndex;
    public long readOrder;

    public void setMinIndex(long minIndex) {
        this.minIndex = minIndex;
    }

    public void setReadIndex(long readIndex) {
        this.readIndex = readIndex;
    }

    public void setReadOrder(long readOrder) {
        this.readOrder = readOrder;
    }

    @Override
    public MemberReadIndex clone() {
        try {
            return (MemberReadIndex) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
