/*
 * Builds and sends an "MIsUserCollect" request with one goodId pair. get records the method,
 * context and parent and returns the UpdateOne via initUpdateOne. load passes it to
 * ApiManager.Load, and set builds it with nulls, discards it and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMIsUserCollect extends ApiUpdate{
public ApiMIsUserCollect() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String goodId){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MIsUserCollect",
new String[][]{
{"goodId", goodId}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String goodId){
 UpdateOne $result=get($context,$parent,$method,goodId);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMIsUserCollect set(String goodId) {
get(null,null,null,goodId);
return this;
}
}
