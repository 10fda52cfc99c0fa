package com.mdx.framework.prompt;

import com.mdx.framework.server.api.ErrorMsg;

/**
 * Framework replacement: a prompt that shows an error reply.
 */
public interface ErrorPrompt {
    void setMsg(ErrorMsg em);

    void show();

    void dismiss();
}
