/*
 * Builds and sends "MFocusList" requests with a restraint text and a numeric location, or with no
 * parameters. get records the method, context and parent, then creates the UpdateOne and returns
 * it through initUpdateOne. load runs get before ApiManager.Load so that the context and parent it
 * passes are the ones get just stored.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMFocusList extends ApiUpdate{
public ApiMFocusList() {
}
/**
 * The pairs keep this order: restraint as given, then location converted to text by
 * Util.number2String.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String restraint,Double location){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MFocusList",
new String[][]{
{"restraint", restraint}
,{"location", com.mdx.framework.utility.Util.number2String(location)}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String restraint,Double location){
 UpdateOne $result=get($context,$parent,$method,restraint,location);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMFocusList set(String restraint,Double location) {
get(null,null,null,restraint,location);
return this;
}
public UpdateOne get(Context $context,Object $parent,String $method){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MFocusList",
new String[][]{
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method){
 UpdateOne $result=get($context,$parent,$method);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMFocusList set() {
get(null,null,null);
return this;
}
}
