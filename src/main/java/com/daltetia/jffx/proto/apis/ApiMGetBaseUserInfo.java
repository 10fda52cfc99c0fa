/*
 * Builds and sends an "MGetBaseUserInfo" request with a single userId pair. get stores the method,
 * context and parent and returns the UpdateOne through initUpdateOne. load dispatches it with
 * ApiManager.Load, and set builds it with nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGetBaseUserInfo extends ApiUpdate{
public ApiMGetBaseUserInfo() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String userId){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGetBaseUserInfo",
new String[][]{
{"userId", userId}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String userId){
 UpdateOne $result=get($context,$parent,$method,userId);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGetBaseUserInfo set(String userId) {
get(null,null,null,userId);
return this;
}
}
