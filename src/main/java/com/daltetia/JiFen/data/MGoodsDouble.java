/*
 * One grid row of up to two goods; rGoods is null when the row holds only one.
 */
package com.daltetia.JiFen.data;

import com.daltetia.jffx.proto.MGoods;

public class MGoodsDouble {
    public MGoods lGoods;
    public MGoods rGoods;
}
