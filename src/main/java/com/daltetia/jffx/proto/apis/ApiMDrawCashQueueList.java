/*
 * Builds and sends "MDrawCashQueueList" requests filtered by a numeric state, or with no filter.
 * Both get overloads follow the same order: store the method, context and parent, build the
 * UpdateOne, then return it through initUpdateOne. load adds the dispatch through ApiManager.Load,
 * and set builds the request with nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDrawCashQueueList extends ApiUpdate{
public ApiMDrawCashQueueList() {
}
/**
 * state is a Double and is converted with Util.number2String, since each pair value in the request
 * is a String.
 */
public UpdateOne get(Context $context,Object $parent,String $method,Double state){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDrawCashQueueList",
new String[][]{
{"state", com.mdx.framework.utility.Util.number2String(state)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,Double state){
 UpdateOne $result=get($context,$parent,$method,state);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDrawCashQueueList set(Double state) {
get(null,null,null,state);
return this;
}
public UpdateOne get(Context $context,Object $parent,String $method){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MDrawCashQueueList",
new String[][]{
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method){
 UpdateOne $result=get($context,$parent,$method);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMDrawCashQueueList set() {
get(null,null,null);
return this;
}
}
