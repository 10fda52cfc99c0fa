/*
 * Packs cash-out details into an UpdateOne named "MUserDrawCash" and either returns it or hands it
 * to ApiManager.Load. Each get first passes notify, context and parent to the inherited setters.
 * load relies on that, since it passes getContext() and getParent() to ApiManager.Load. set calls
 * get with nulls for those three and returns this. The four-argument overloads match the
 * five-argument ones but omit the "info" pair.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUserDrawCash extends ApiUpdate {
    
    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.Double platform
            , java.lang.String realName
            , java.lang.String account
            , java.lang.String bankName
            , java.lang.String info)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // platform goes through Util.number2String because it is a Double. realName, account,
        // bankName and info are strings stored as given, in parameter order.
        UpdateOne one = new UpdateOne("MUserDrawCash", new String[][]{
            {"platform", Util.number2String(platform)}
            , {"realName", realName}
            , {"account", account}
            , {"bankName", bankName}
            , {"info", info}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.Double platform
            , java.lang.String realName
            , java.lang.String account
            , java.lang.String bankName
            , java.lang.String info)
    {
         // load reads context and parent back through getContext and getParent, so this get call
         // has to come before ApiManager.Load.
         UpdateOne one =  get(context, parent, notify, platform, realName, account, bankName, info);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    /**
     * Returns this so calls can chain. The UpdateOne built by get is discarded.
     */
    public ApiMUserDrawCash set(java.lang.Double platform
             , java.lang.String realName
             , java.lang.String account
             , java.lang.String bankName
             , java.lang.String info)
    {
         get(null, null, null, platform, realName, account, bankName, info);
        return this;
    }
    

    public UpdateOne get(Context context, Object parent, String notify
            , java.lang.Double platform
            , java.lang.String realName
            , java.lang.String account
            , java.lang.String bankName)
    {
        setMethod(notify);
        setContext(context);
        setParent(parent);
       
        // Same as the five-argument form but without the info pair. A four-argument call therefore
        // builds four pairs, platform through bankName.
        UpdateOne one = new UpdateOne("MUserDrawCash", new String[][]{
            {"platform", Util.number2String(platform)}
            , {"realName", realName}
            , {"account", account}
            , {"bankName", bankName}
        });
        return initUpdateOne(one);
    }
    
    public UpdateOne load(Context context, Object parent, String notify
            , java.lang.Double platform
            , java.lang.String realName
            , java.lang.String account
            , java.lang.String bankName)
    {
         // Forwards to the four-argument get, so the resulting UpdateOne has no info key.
         UpdateOne one =  get(context, parent, notify, platform, realName, account, bankName);
         ApiManager.Load(getContext(), getParent(), one
         );
         return one;
    }
    
    public ApiMUserDrawCash set(java.lang.Double platform
             , java.lang.String realName
             , java.lang.String account
             , java.lang.String bankName)
    {
         get(null, null, null, platform, realName, account, bankName);
        return this;
    }
    
}
