/*
 * Builds an UpdateOne named "MUserCreditsGoods" with one "id" pair. get returns it; load passes it
 * to ApiManager.Load after get has stored context and parent; set builds it with null context,
 * parent and notify and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserCreditsGoods extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String id)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // For example, set("42") yields the single pair {"id","42"}.
        UpdateOne one = new UpdateOne("MUserCreditsGoods", new String[][]{
            {"id", id}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String id)
    {
         UpdateOne one =  get(context, parent, notify, id);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserCreditsGoods set(java.lang.String id)
    {
         get(null, null, null, id);
        return this;
    }
    
}
