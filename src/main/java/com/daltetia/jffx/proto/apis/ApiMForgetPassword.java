/*
 * Builds and sends an "MForgetPassword" request from a phone, code, password and device, all
 * passed through as Strings. get stores the method, context and parent and wraps the UpdateOne
 * with initUpdateOne. load dispatches it through ApiManager.Load, and set builds it with nulls and
 * returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMForgetPassword extends ApiUpdate{
public ApiMForgetPassword() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String phone,String code,String password,String device){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MForgetPassword",
new String[][]{
{"phone", phone}
,{"code", code}
,{"password", password}
,{"device", device}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String phone,String code,String password,String device){
 UpdateOne $result=get($context,$parent,$method,phone,code,password,device);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMForgetPassword set(String phone,String code,String password,String device) {
get(null,null,null,phone,code,password,device);
return this;
}
}
