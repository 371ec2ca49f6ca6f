package com.zalvavo.pms;

/**
 * 类型常量
 *
 */
public class TypeConstant {
	
	//hcm
	public static final int TYPE_HCM = 0;
	//中心hcm
	public static final int TYPE_HCM_CENTER = 1;
	
	
}
