/*
 * Builds and sends "MGoodsListOfStore" requests for one identifier, optionally with a numeric
 * sort. Each get overload stores the method, context and parent before it builds the UpdateOne.
 * load calls get first so that ApiManager.Load receives the context and parent that get just
 * stored.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGoodsListOfStore extends ApiUpdate{
public ApiMGoodsListOfStore() {
}
/**
 * mid is sent under the key "id"; sort is a Double and is converted with Util.number2String.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String mid,Double sort){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsListOfStore",
new String[][]{
{"id", mid}
,{"sort", com.mdx.framework.utility.Util.number2String(sort)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String mid,Double sort){
 UpdateOne $result=get($context,$parent,$method,mid,sort);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGoodsListOfStore set(String mid,Double sort) {
get(null,null,null,mid,sort);
return this;
}
/**
 * Without sort, the request holds only the "id" pair.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String mid){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsListOfStore",
new String[][]{
{"id", mid}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String mid){
 UpdateOne $result=get($context,$parent,$method,mid);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGoodsListOfStore set(String mid) {
get(null,null,null,mid);
return this;
}
}
