/*
 * Wraps a nickname and a head image value in an UpdateOne named "MUpdateBaseInfo", or builds one
 * with no pairs from the parameterless overloads. get records notify, context and parent through
 * the inherited setters and returns the result of initUpdateOne. load calls get and then passes
 * getContext(), getParent() and that UpdateOne to ApiManager.Load. set calls get with null for the
 * first three arguments and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUpdateBaseInfo extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String nickname
            , java.lang.String headImg)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Both values are strings and are stored unchanged. For example, get(c, p, n, "nick",
        // "img.png") builds {{"nickname","nick"},{"headImg","img.png"}}.
        UpdateOne one = new UpdateOne("MUpdateBaseInfo", new String[][]{
            {"nickname", nickname}
            , {"headImg", headImg}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String nickname
            , java.lang.String headImg)
    {
         UpdateOne one =  get(context, parent, notify, nickname, headImg);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    /**
     * Returns this rather than the UpdateOne so calls can chain. The UpdateOne that get builds
     * here is thrown away.
     */
    public ApiMUpdateBaseInfo set(java.lang.String nickname
             , java.lang.String headImg)
    {
         get(null, null, null, nickname, headImg);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            )
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        UpdateOne one = new UpdateOne("MUpdateBaseInfo", new String[][]{
        });
        // The parameterless get runs the same setter sequence but builds an empty pair array.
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
    
    public ApiMUpdateBaseInfo set()
    {
         get(null, null, null);
        return this;
    }
    
}
