/*
 * Builds and sends "MGoodsList" requests, either with the full set of ten filters or with only a
 * cityCode. Each get overload stores the method, context and parent, packs the pairs into an
 * UpdateOne and returns it through initUpdateOne. load runs get and passes the result to
 * ApiManager.Load, and set builds with nulls and returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMGoodsList extends ApiUpdate{
public ApiMGoodsList() {
}
/**
 * The five flags isGroupon, isRecommend, isTopic, isLike and isIndex are Doubles converted with
 * Util.number2String. sortType, priceHight and priceLow are already Strings and are passed as
 * given, and the pair order follows the parameter order.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String cityCode,String cateCode,Double isGroupon,Double isRecommend,Double isTopic,Double isLike,Double isIndex,String sortType,String priceHight,String priceLow){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsList",
new String[][]{
{"cityCode", cityCode}
,{"cateCode", cateCode}
,{"isGroupon", com.mdx.framework.utility.Util.number2String(isGroupon)}
,{"isRecommend", com.mdx.framework.utility.Util.number2String(isRecommend)}
,{"isTopic", com.mdx.framework.utility.Util.number2String(isTopic)}
,{"isLike", com.mdx.framework.utility.Util.number2String(isLike)}
,{"isIndex", com.mdx.framework.utility.Util.number2String(isIndex)}
,{"sortType", sortType}
,{"priceHight", priceHight}
,{"priceLow", priceLow}
});
return initUpdateOne($result);
}

	public UpdateOne load(Context $context,Object $parent,String $method,String cityCode,String cateCode,Double isGroupon,Double isRecommend,Double isTopic,Double isLike,Double isIndex,String sortType,String priceHight,String priceLow){
 UpdateOne $result=get($context,$parent,$method,cityCode,cateCode,isGroupon,isRecommend,isTopic,isLike,isIndex,sortType,priceHight,priceLow);
 ApiManager.Load(getContext(),getParent(),new UpdateOne[]{$result});
return $result;
}
 public ApiMGoodsList set(String cityCode,String cateCode,Double isGroupon,Double isRecommend,Double isTopic,Double isLike,Double isIndex,String sortType,String priceHight,String priceLow) {
get(null,null,null,cityCode,cateCode,isGroupon,isRecommend,isTopic,isLike,isIndex,sortType,priceHight,priceLow);
return this;
}
/**
 * This overload sends only cityCode, so none of the other nine keys appear in the request.
 */
public UpdateOne get(Context $context,Object $parent,String $method,String cityCode){
setMethod($method);
setContext($context);
setParent($parent);
UpdateOne $result=new com.mdx.framework.server.api.UpdateOne(
"MGoodsList",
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
 public ApiMGoodsList set(String cityCode) {
get(null,null,null,cityCode);
return this;
}
}
