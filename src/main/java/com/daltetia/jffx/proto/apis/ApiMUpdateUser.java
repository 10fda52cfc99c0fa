/*
 * Gathers user profile fields into an UpdateOne named "MUpdateUser" and either returns it or hands
 * it to ApiManager.Load. Each get passes notify, context and parent to the inherited setters
 * before building the pair array. load calls get first because it passes getContext() and
 * getParent() rather than its own arguments. set calls get with nulls for those three and returns
 * this. The parameterless overloads produce an UpdateOne with no pairs.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateUser extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String name
            , java.lang.String headImg
            , java.lang.Double sex
            , java.lang.String ageGroup
            , java.lang.String areaCode)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Only sex is a Double and goes through Util.number2String; name, headImg, ageGroup and
        // areaCode are stored as given. Pairs appear in parameter order.
        UpdateOne one = new UpdateOne("MUpdateUser", new String[][]{
            {"name", name}
            , {"headImg", headImg}
            , {"sex", Util.number2String(sex)}
            , {"ageGroup", ageGroup}
            , {"areaCode", areaCode}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String name
            , java.lang.String headImg
            , java.lang.Double sex
            , java.lang.String ageGroup
            , java.lang.String areaCode)
    {
         // All five values go to get unchanged; the get call must precede ApiManager.Load so
         // context and parent are available through the getters.
         UpdateOne one =  get(context, parent, notify, name, headImg, sex, ageGroup, areaCode);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    /**
     * Returns this for chaining. The result of get is discarded, and null is passed for context,
     * parent and notify.
     */
    public ApiMUpdateUser set(java.lang.String name
             , java.lang.String headImg
             , java.lang.Double sex
             , java.lang.String ageGroup
             , java.lang.String areaCode)
    {
         get(null, null, null, name, headImg, sex, ageGroup, areaCode);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            )
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // The parameterless get builds an empty pair array under the same name.
        UpdateOne one = new UpdateOne("MUpdateUser", new String[][]{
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
    
    public ApiMUpdateUser set()
    {
         get(null, null, null);
        return this;
    }
    
}
