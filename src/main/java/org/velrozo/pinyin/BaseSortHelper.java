/*
 * Stores the index letter assigned during sorting and leaves the name to be supplied by
 * subclasses.
 */
package org.velrozo.pinyin;

public abstract class BaseSortHelper implements ISortAble {

	private Character savedCharacter = null;

	@Override
	public void setFirstChar(Character character) {
		savedCharacter = character;
	}

	@Override
	public Character getFirstChar() {
		return savedCharacter;
	}

	@Override
	public abstract String getFirstName();

}
