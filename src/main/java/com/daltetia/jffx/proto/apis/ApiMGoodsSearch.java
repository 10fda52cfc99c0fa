/*
 * Builds and sends "MGoodsSearch" requests, either with cityCode, cateCode and keyword or with
 * cityCode alone. get stores the method, context and parent and returns the UpdateOne through
 * initUpdateOne. load dispatches it through ApiManager.Load, and set builds it with a null
 * context, parent and method and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGoodsSearch extends ApiUpdate{
public ApiMGoodsSearch() {
}
/**
 * All three values are Strings and are passed as given, in the order cityCode, cateCode, keyword.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String cityCode,String cateCode,String keyword){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsSearch",
new String[][]{
{"cityCode", cityCode}
,{"cateCode", cateCode}
,{"keyword", keyword}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String cityCode,String cateCode,String keyword){
 UpdateOne $result=get($context,$parent,$method,cityCode,cateCode,keyword);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGoodsSearch set(String cityCode,String cateCode,String keyword) {
get(null,null,null,cityCode,cateCode,keyword);
return this;
}
/**
 * The shorter overload leaves out cateCode and keyword entirely instead of sending them empty.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String cityCode){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsSearch",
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
 public ApiMGoodsSearch set(String cityCode) {
get(null,null,null,cityCode);
return this;
}
}
