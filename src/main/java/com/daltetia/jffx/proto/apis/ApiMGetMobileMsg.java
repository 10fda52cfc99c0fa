/*
 * Builds and sends an "MGetMobileMsg" request with a phone and a numeric type. get stores the
 * method, context and parent, converts type with Util.number2String and returns the UpdateOne
 * through initUpdateOne. load then passes it to ApiManager.Load, and set returns this for
 * chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetMobileMsg extends ApiUpdate{
public ApiMGetMobileMsg() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String phone,Double type){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGetMobileMsg",
new String[][]{
{"phone", phone}
,{"type", com.mdx.framework.utility.Util.number2String(type)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String phone,Double type){
 UpdateOne $result=get($context,$parent,$method,phone,type);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGetMobileMsg set(String phone,Double type) {
get(null,null,null,phone,type);
return this;
}
}
