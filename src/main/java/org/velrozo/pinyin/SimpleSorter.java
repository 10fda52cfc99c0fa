/*
 * Groups items by the first letter of their names and flattens the groups into a SimpleSortedBean.
 * The constructor seeds an insertion-ordered map of empty buckets, executeSort fills and flattens
 * it, and getSortedBean returns null until executeSort has run.
 */
package org.velrozo.pinyin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.velrozo.pinyin.SimpleSortedBean.SimpleSortedChildBean;

public class SimpleSorter<T extends BaseSortHelper> {
	private List<T> bean = null;
	
	/*用来排序*/
	private LinkedHashMap<Character, List<T>> map = null;
	/*用来返回结果*/
	private SimpleSortedBean sortedBean = null;
	
	public SimpleSorter(List<T> bean){	
		this.bean = bean;
		map = new LinkedHashMap<Character, List<T>>();
		buildMap();
	}
	/*建立默认的map*/
	private void buildMap(){
		// Insertion order here fixes the output order: '#' first, then the letters in ascending
		// order.
		map.put('#', new ArrayList<T>());
		for(int i=97;i<=123;i++){
			map.put((char) i, new ArrayList<T>());
		}
	}
	/*核心*/
	public void executeSort(){
		/*
		 * -1.检查有无特殊情况，如果有，请在这里转换,在for循环前
		* 1.获取字符偏移量
		* 2.取出偏移量中的bean
		* 3.写入bean
		* 4.写入list
		* 5.遍历map
		* 6.根据map建立SimpleSortedBean
		 * */
		for (T tmp : bean) {
			//-1 特殊情况：重庆、重庆市、长春、长春市直接归入 c
			Character character = null;
			// These city names are fixed to 'c' instead of taking the first pinyin reading of
			// their first character.
			if(tmp.getFirstName().equals("重庆市") || tmp.getFirstName().equals("重庆")
					|| tmp.getFirstName().equals("长春市") || tmp.getFirstName().equals("长春"))
				character = 'c';
			else
				character = PinYinTools.getInstance().getPinYin(tmp.getFirstName());
			// Names with no usable letter, such as empty names or symbols pinyin4j cannot convert,
			// go to '#'.
			if(character == null)
				tmp.setFirstChar('#');
			else
				tmp.setFirstChar(character);
		}
		
		for (T tmp : bean) {
			//1+2
			List<T> ls_bean = map.get(Character.toLowerCase(tmp.getFirstChar()));
			//3
			ls_bean.add(tmp);
			//4
			map.put(Character.toLowerCase(tmp.getFirstChar()), ls_bean);
		}
		
		//5+6
		final List<SimpleSortedChildBean> childBeans = new ArrayList<SimpleSortedBean.SimpleSortedChildBean>();
		for (Iterator<Map.Entry<Character, List<T>>> entry = map.entrySet().iterator(); entry.hasNext();) {
			Map.Entry<Character, List<T>> tmp = entry.next();
			// Empty buckets are skipped. For example, items "Bob" and "?" give the rows: '#'
			// header, "?", 'b' header, "Bob".
			if(tmp.getValue().isEmpty())
				continue;
			//分离击索引
			SimpleSortedChildBean child = new SimpleSortedChildBean(SimpleSortedBean.TYPE_SPECIAL, tmp.getKey(), null);
			childBeans.add(child);
			//拆分组
			for (T tmpBean : tmp.getValue()) {
				SimpleSortedChildBean ls_child = new SimpleSortedChildBean(SimpleSortedBean.TYPE_NORMAL, tmpBean.getFirstChar(), tmpBean);
				childBeans.add(ls_child);
			}
		}
		sortedBean = new SimpleSortedBean(childBeans);
	}
	/*返回bean--重点*/
	public SimpleSortedBean getSortedBean(){
		return sortedBean;
	}
}
