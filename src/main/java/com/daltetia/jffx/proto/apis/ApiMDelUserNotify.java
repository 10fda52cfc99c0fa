/*
 * Builds and sends "MDelUserNotify" requests with an id or with an empty parameter list. get sets
 * the method, context and parent and wraps the new UpdateOne with initUpdateOne. load calls get
 * first and then hands the result to ApiManager.Load as a one-element array.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDelUserNotify extends ApiUpdate{
public ApiMDelUserNotify() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String id){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelUserNotify",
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
 public ApiMDelUserNotify set(String id) {
get(null,null,null,id);
return this;
}
/**
 * The empty String[][] yields a request with no parameter pairs, for callers that send no id.
 */
public UpdateOne get(Context $context,Object $parent,String $method){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelUserNotify",
new String[][]{
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method){
 UpdateOne $result=get($context,$parent,$method);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDelUserNotify set() {
get(null,null,null);
return this;
}
}
