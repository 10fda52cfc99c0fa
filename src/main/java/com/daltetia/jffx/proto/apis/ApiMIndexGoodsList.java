/*
 * Builds and sends an "MIndexGoodsList" request with a single cityCode pair. get stores the
 * method, context and parent and wraps the UpdateOne with initUpdateOne. load runs get first and
 * hands the result to ApiManager.Load in a one-element array, and set returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMIndexGoodsList extends ApiUpdate{
public ApiMIndexGoodsList() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String cityCode){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MIndexGoodsList",
new String[][]{
{"cityCode", cityCode}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String cityCode){
 UpdateOne $result=get($context,$parent,$method,cityCode);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMIndexGoodsList set(String cityCode) {
get(null,null,null,cityCode);
return this;
}
}
