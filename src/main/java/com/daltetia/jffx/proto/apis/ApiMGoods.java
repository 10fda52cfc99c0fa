/*
 * Builds and sends an "MGoods" request carrying one identifier; load dispatches it through
 * ApiManager.Load, and set builds it with nulls and returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGoods extends ApiUpdate{
public ApiMGoods() {
}
/**
 * The mid parameter is sent under the key "id", not "mid", so the request key differs from the
 * parameter name.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String mid){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoods",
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
 public ApiMGoods set(String mid) {
get(null,null,null,mid);
return this;
}
}
