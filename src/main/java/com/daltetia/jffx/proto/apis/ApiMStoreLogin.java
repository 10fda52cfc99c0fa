/*
 * Packs login fields into an UpdateOne named "MStoreLogin" and either returns it or hands it to
 * ApiManager.Load. Each get first passes notify, context and parent to the inherited setters, then
 * builds a key/value array. load calls get first and then passes getContext() and getParent() to
 * ApiManager.Load, so that order matters. set calls get with null for those three and returns this
 * for chaining. The second group of overloads matches the first except that it leaves out the
 * "cid" pair.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMStoreLogin extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String account
            , java.lang.String password
            , java.lang.String device
            , java.lang.String cid)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Each inner array is one {key, value} pair, with values stored as given, nulls included.
        // With account "a", password "p", device "d" and cid "c", the array is
        // {{"account","a"},{"password","p"},{"device","d"},{"cid","c"}}.
        UpdateOne one = new UpdateOne("MStoreLogin", new String[][]{
            {"account", account}
            , {"password", password}
            , {"device", device}
            , {"cid", cid}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String account
            , java.lang.String password
            , java.lang.String device
            , java.lang.String cid)
    {
         UpdateOne one =  get(context, parent, notify, account, password, device, cid);
         // Passes getContext() and getParent() instead of its own parameters, so it depends on the
         // setContext and setParent calls that get made just above.
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMStoreLogin set(java.lang.String account
             , java.lang.String password
             , java.lang.String device
             , java.lang.String cid)
    {
         get(null, null, null, account, password, device, cid);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.String account
            , java.lang.String password
            , java.lang.String device)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Three pairs only: no "cid" key appears in this form.
        UpdateOne one = new UpdateOne("MStoreLogin", new String[][]{
            {"account", account}
            , {"password", password}
            , {"device", device}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.String account
            , java.lang.String password
            , java.lang.String device)
    {
         UpdateOne one =  get(context, parent, notify, account, password, device);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMStoreLogin set(java.lang.String account
             , java.lang.String password
             , java.lang.String device)
    {
         get(null, null, null, account, password, device);
        return this;
    }
    
}
