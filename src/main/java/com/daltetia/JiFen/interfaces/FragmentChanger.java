/*
 * Callback a host implements to switch its displayed view to the one at a given index.
 */
package com.daltetia.JiFen.interfaces;

public interface FragmentChanger {
	public void changeView(int index);
}
