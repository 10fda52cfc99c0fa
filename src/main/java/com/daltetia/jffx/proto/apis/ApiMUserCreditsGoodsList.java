/*
 * Builds an UpdateOne named "MUserCreditsGoodsList" with an "isNew" pair. get returns it; load
 * passes it to ApiManager.Load after get has recorded context and parent; set builds it with nulls
 * for those and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUserCreditsGoodsList extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.Double isNew)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // isNew is a Double, so Util.number2String converts it to the string value of the pair.
        UpdateOne one = new UpdateOne("MUserCreditsGoodsList", new String[][]{
            {"isNew", Util.number2String(isNew)}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.Double isNew)
    {
         UpdateOne one =  get(context, parent, notify, isNew);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserCreditsGoodsList set(java.lang.Double isNew)
    {
         get(null, null, null, isNew);
        return this;
    }
    
}
