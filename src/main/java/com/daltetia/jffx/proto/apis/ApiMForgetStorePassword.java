/*
 * Builds and sends "MForgetStorePassword" requests with phone, code, password and device, plus an
 * optional cid. The two get overloads differ only in whether the cid pair is appended. Each one
 * stores the method, context and parent, builds the UpdateOne and returns it through
 * initUpdateOne, and the matching load and set overloads reuse them.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMForgetStorePassword extends ApiUpdate{
public ApiMForgetStorePassword() {
}
/**
 * cid becomes a fifth pair after device; the other four keep the same order as in the shorter
 * overload.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String phone,String code,String password,String device,String cid){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MForgetStorePassword",
new String[][]{
{"phone", phone}
,{"code", code}
,{"password", password}
,{"device", device}
,{"cid", cid}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String phone,String code,String password,String device,String cid){
 UpdateOne $result=get($context,$parent,$method,phone,code,password,device,cid);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMForgetStorePassword set(String phone,String code,String password,String device,String cid) {
get(null,null,null,phone,code,password,device,cid);
return this;
}
/**
 * Without cid the request has only four pairs, so the cid key is absent rather than sent empty.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String phone,String code,String password,String device){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MForgetStorePassword",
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
 public ApiMForgetStorePassword set(String phone,String code,String password,String device) {
get(null,null,null,phone,code,password,device);
return this;
}
}
