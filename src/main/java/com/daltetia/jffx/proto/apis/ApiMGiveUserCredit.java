/*
 * Builds and sends an "MGiveUserCredit" request with a userId and a numeric num. get stores the
 * method, context and parent, converts num to text with Util.number2String and wraps the UpdateOne
 * via initUpdateOne. load dispatches it through ApiManager.Load, and set builds it with nulls and
 * returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGiveUserCredit extends ApiUpdate{
public ApiMGiveUserCredit() {
}
public UpdateOne get(Context $context,Object $parent,String $method,String userId,Double num){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGiveUserCredit",
new String[][]{
{"userId", userId}
,{"num", com.mdx.framework.utility.Util.number2String(num)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String userId,Double num){
 UpdateOne $result=get($context,$parent,$method,userId,num);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGiveUserCredit set(String userId,Double num) {
get(null,null,null,userId,num);
return this;
}
}
