/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.TextMessageBody (not served): a text body.
 */
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
