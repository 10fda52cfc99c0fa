/*
 * Builds and sends "MDelStoreNotify" requests carrying an id, or with no parameters at all. Each
 * get overload records the method, context and parent before it builds the UpdateOne, and load
 * then reads them back through getContext and getParent when it passes the request to
 * ApiManager.Load.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDelStoreNotify extends ApiUpdate{
public ApiMDelStoreNotify() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String id){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelStoreNotify",
new String[][]{
{"id", id}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String id){
 UpdateOne $result=get($context,$parent,$method,id);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 /**
  * Builds the request with a null context, parent and method and drops the UpdateOne it creates;
  * it returns only this, for chaining.
  */
 public ApiMDelStoreNotify set(String id) {
get(null,null,null,id);
return this;
}
public UpdateOne get(Context $context,Object $parent,String $method){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelStoreNotify",
new String[][]{
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method){
 UpdateOne $result=get($context,$parent,$method);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDelStoreNotify set() {
get(null,null,null);
return this;
}
}
