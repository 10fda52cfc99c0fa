/*
 * Collects store fields into an UpdateOne named "MUpdateStoreInfo" and either returns it or hands
 * it to ApiManager.Load. Each get stores notify, context and parent through the inherited setters
 * before building the pair array. load reuses get and then reads context and parent back, so get
 * must run first. set calls get with null context, parent and notify and returns this. The
 * parameterless overloads build the same object with no pairs.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateStoreInfo extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String name
            , java.lang.String phone
            , java.lang.String remark
            , java.lang.String address
            , java.lang.Double state)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // The four string fields are stored unchanged, while state, a Double, goes through
        // Util.number2String. Pair order follows the parameter order: name, phone, remark,
        // address, state.
        UpdateOne one = new UpdateOne("MUpdateStoreInfo", new String[][]{
            {"name", name}
            , {"phone", phone}
            , {"remark", remark}
            , {"address", address}
            , {"state", Util.number2String(state)}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String name
            , java.lang.String phone
            , java.lang.String remark
            , java.lang.String address
            , java.lang.Double state)
    {
         // Forwards all five values to get so the stored context and parent are in place before
         // ApiManager.Load reads them through the getters.
         UpdateOne one =  get(context, parent, notify, name, phone, remark, address, state);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    /**
     * Chaining form: it ignores the built UpdateOne and passes null to setMethod, setContext and
     * setParent through get.
     */
    public ApiMUpdateStoreInfo set(java.lang.String name
             , java.lang.String phone
             , java.lang.String remark
             , java.lang.String address
             , java.lang.Double state)
    {
         get(null, null, null, name, phone, remark, address, state);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            )
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // An empty array here means the UpdateOne has no field pairs at all.
        UpdateOne one = new UpdateOne("MUpdateStoreInfo", new String[][]{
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
    
    public ApiMUpdateStoreInfo set()
    {
         get(null, null, null);
        return this;
    }
    
}
