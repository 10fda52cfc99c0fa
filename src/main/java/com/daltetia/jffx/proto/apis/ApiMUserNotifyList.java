/*
 * Builds an UpdateOne named "MUserNotifyList" that may carry an "isRead" pair, and either returns
 * it or hands it to ApiManager.Load. load calls get before ApiManager.Load because it reads
 * context and parent back through getContext and getParent. set runs get with null context, parent
 * and notify, discards the UpdateOne and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUserNotifyList extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.Double isRead)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // isRead is a Double, so Util.number2String turns it into the string value of the pair
        // before it goes into the array.
        UpdateOne one = new UpdateOne("MUserNotifyList", new String[][]{
            {"isRead", Util.number2String(isRead)}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.Double isRead)
    {
         UpdateOne one =  get(context, parent, notify, isRead);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserNotifyList set(java.lang.Double isRead)
    {
         get(null, null, null, isRead);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            )
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // With no arguments the pair array is empty, so this UpdateOne carries no isRead key at
        // all.
        UpdateOne one = new UpdateOne("MUserNotifyList", new String[][]{
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            )
    {
         UpdateOne one =  get(context, parent, notify);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserNotifyList set()
    {
         get(null, null, null);
        return this;
    }
    
}
