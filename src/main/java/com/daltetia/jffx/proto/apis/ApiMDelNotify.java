/*
 * Builds and sends "MDelNotify" requests, either with an id and a numeric type or with no
 * parameters. Each get overload stores the method, context and parent on this instance, packs the
 * pairs into an UpdateOne and returns it through initUpdateOne. load runs get and then passes that
 * single request to ApiManager.Load. set builds it with a null context, parent and method and
 * returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDelNotify extends ApiUpdate{
public ApiMDelNotify() {
}
/**
 * The type is converted with Util.number2String because every pair value in the request is a
 * String.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String id,Double type){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelNotify",
new String[][]{
{"id", id}
,{"type", com.mdx.framework.utility.Util.number2String(type)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String id,Double type){
 UpdateOne $result=get($context,$parent,$method,id,type);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDelNotify set(String id,Double type) {
get(null,null,null,id,type);
return this;
}
public UpdateOne get(Context $context,Object $parent,String $method){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDelNotify",
new String[][]{
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method){
 UpdateOne $result=get($context,$parent,$method);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDelNotify set() {
get(null,null,null);
return this;
}
}
