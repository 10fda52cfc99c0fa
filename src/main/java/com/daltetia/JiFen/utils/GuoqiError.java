/*
 * Error prompt that shows the server's message in a long toast and then closes the fragment named
 * GoodsDetailFragment through F. setMsg must run before show, since show reads the stored message,
 * and dismiss does nothing.
 */
package com.daltetia.JiFen.utils;

import android.content.Context;
import android.widget.Toast;

import com.mdx.framework.prompt.ErrorPrompt;
import com.mdx.framework.server.api.ErrorMsg;
import com.daltetia.JiFen.F;

public class GuoqiError implements ErrorPrompt {

    private ErrorMsg errorMsg;
    private Context context;

    public GuoqiError(Context context) {
        this.context = context;
    }

    @Override
    public void setMsg(ErrorMsg em) {
        errorMsg = em;
    }

    @Override
    public void show() {
        Toast.makeText(context, errorMsg.value, Toast.LENGTH_LONG).show();
        F.closeFragment("GoodsDetailFragment");

    }

    @Override
    public void dismiss() {

    }
}
