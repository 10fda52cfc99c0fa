/*
 * Contract for items that expose a name and carry an index letter.
 */
package org.velrozo.pinyin;

public interface ISortAble {

	void setFirstChar(Character character);

	Character getFirstChar();

	String getFirstName();
}
