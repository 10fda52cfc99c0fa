/*
 * Maps a name to the single letter it is indexed under. An ASCII letter at the start is returned
 * as is; any other first character is converted to toneless lowercase pinyin with pinyin4j, and
 * the first letter of that is taken. Any exception along the way yields null.
 */
package org.velrozo.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinYinTools {
	
	private static PinYinTools mTools = null;
	

	private PinYinTools(){	
	}

	/**
	 * Creates one shared instance lazily on the first call.
	 */
	public static PinYinTools getInstance(){
		if(mTools == null){
			mTools = new PinYinTools();
		}
		return mTools;
	}
	/**
	 * 把汉字转化成char类型数组
	 * @param name
	 * @return
	 */
	private char[] parseString2Char(String name){
		//把汉字转化成char类型数组
		char[] firstName = null;
		try{
			firstName = name.toCharArray();
		}catch(Exception e){
			e.printStackTrace();
		}
		return firstName;
	}
	/**
	 * 取出第一个名字
	 * @param firstName
	 * @return
	 */
	private Character getFirstName(char[] firstName){
		Character fName = null;
		try{
			fName = firstName[0];
		}catch(Exception e){
			e.printStackTrace();
		}
		return fName;
	}
	
	/**
	 * Returns null for a null or empty name, or for a character pinyin4j gives no reading for,
	 * because the resulting exception is caught. For example, "Bob" gives 'B' with its case kept,
	 * and only the first reading of a multi-reading character is used.
	 */
	public Character getPinYin(String name){
		Character result = null;
		try{
			//把汉字转化成char类型数组
			char[] firstName = parseString2Char(name);
			//取出第一个名字
			result = getFirstName(firstName);
			//判断是否为汉字,如果是字母的话，直接使用该字母
			if((result < 'a' || result > 'z') && (result < 'A' || result > 'Z'))
			{				
				//将一个汉字（Unicode 码）转换为汉语拼音数组（ISO 码），并返回。
				HanyuPinyinOutputFormat hanyu = new HanyuPinyinOutputFormat();
				//输出设置，大小写，音标方式
				//设置为小写
				hanyu.setCaseType(HanyuPinyinCaseType.LOWERCASE);
				hanyu.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
				//设置为不标注声调
				hanyu.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
				// This later call replaces the WITH_U_UNICODE setting above, so ü is written as v.
				hanyu.setVCharType(HanyuPinyinVCharType.WITH_V);
				//将汉字转化成pinyin
				String[] s = PinyinHelper.toHanyuPinyinStringArray(result, hanyu);
				result =s[0].charAt(0);	
			}			
		}catch(Exception e){
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
}
