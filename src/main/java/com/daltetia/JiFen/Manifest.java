package com.daltetia.JiFen;

/* 
 * This is automatically generated file. DO NOT MODIFY.
 */
  
public final class Manifest {
	public static final class permission {
		/**
		 * Permission string that the push service components are guarded by; it must match the
		 * permission declared in the manifest.
		 */
		public static final String JiFen="getui.permission.GetuiService.com.daltetia.JiFen";
	}
}
