/*
 * Holds the sorted result as one flat list in which index-letter header rows and data rows
 * alternate by group, so a list view can render both from a single sequence.
 */
package org.velrozo.pinyin;

import java.util.List;

public class SimpleSortedBean {
	/*条目类型：TYPE_NORMAL 为数据项，TYPE_SPECIAL 为索引标题*/
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_SPECIAL = 1;
	
	
	private List<SimpleSortedChildBean> data = null;
	
	public SimpleSortedBean(List<SimpleSortedChildBean> data){
		this.data = data;
	}
	
	public List<SimpleSortedChildBean> getData(){
		return data;
	}
	
	public void setData(List<SimpleSortedChildBean> data){
		this.data = data;
	}
	
	/**
	 * Header rows carry the group key and null data. Data rows carry the item and its own saved
	 * first character, which may be uppercase.
	 */
	public static class SimpleSortedChildBean{
		private int type = TYPE_SPECIAL;
		private Character mCharacter = null;
		private BaseSortHelper data = null;
		
		public SimpleSortedChildBean(int type, Character mCharacter, BaseSortHelper data){
			this.type = type;
			this.mCharacter = mCharacter;
			this.data = data;		
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public Character getmCharacter() {
			return mCharacter;
		}

		public void setmCharacter(Character mCharacter) {
			this.mCharacter = mCharacter;
		}

		public BaseSortHelper getData() {
			return data;
		}

		public void setData(BaseSortHelper data) {
			this.data = data;
		}
		
	}	
}
