/*
 * Builds an UpdateOne named "MUserPrizeExchange" from a prize id and an address id. get returns
 * it; load hands it to ApiManager.Load after get has stored context and parent; set calls get with
 * null context, parent and notify and returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserPrizeExchange extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String prizeId
            , java.lang.String addressId)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Two string pairs in parameter order. For example, get(c, p, n, "5", "9") gives
        // {{"prizeId","5"},{"addressId","9"}}.
        UpdateOne one = new UpdateOne("MUserPrizeExchange", new String[][]{
            {"prizeId", prizeId}
            , {"addressId", addressId}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String prizeId
            , java.lang.String addressId)
    {
         UpdateOne one =  get(context, parent, notify, prizeId, addressId);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserPrizeExchange set(java.lang.String prizeId
             , java.lang.String addressId)
    {
         get(null, null, null, prizeId, addressId);
        return this;
    }
    
}
