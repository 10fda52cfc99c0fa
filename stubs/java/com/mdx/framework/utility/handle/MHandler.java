package com.mdx.framework.utility.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Framework replacement: a main-thread handler that hands each message to its owner's disposeMsg.
 */
public class MHandler extends Handler {
    /** What a screen implements to receive messages. */
    public interface Owner {
        void disposeMsg(int what, Object obj);
    }

    private final Owner owner;

    public MHandler(Owner owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    public Owner getOwner() {
        return owner;
    }

    public void sent(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    @Override
    public void handleMessage(Message msg) {
        owner.disposeMsg(msg.what, msg.obj);
    }
}
