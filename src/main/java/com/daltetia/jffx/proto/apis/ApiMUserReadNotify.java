/*
 * Builds an UpdateOne named "MUserReadNotify" that may carry an "id" pair, then either returns it
 * or passes it to ApiManager.Load. Every get first hands notify, context and parent to the
 * inherited setters. load depends on that, because it passes getContext() and getParent() to
 * ApiManager.Load. set calls get with nulls for those three, drops the UpdateOne and returns this
 * for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUserReadNotify extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String id)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // id is stored as given, so set("7") builds the single pair {"id","7"}.
        UpdateOne one = new UpdateOne("MUserReadNotify", new String[][]{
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
    
    public ApiMUserReadNotify set(java.lang.String id)
    {
         get(null, null, null, id);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            )
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Zero-argument form: the pair array is empty, so no id key is present.
        UpdateOne one = new UpdateOne("MUserReadNotify", new String[][]{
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
    
    public ApiMUserReadNotify set()
    {
         get(null, null, null);
        return this;
    }
    
}
