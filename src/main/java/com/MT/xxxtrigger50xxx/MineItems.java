/*
 * Supplies the formatting-code prefixes put before menu titles and item names.
 */
package com.MT.xxxtrigger50xxx;

public class MineItems {

	public static String goldBold() {
		return "\u00a76\u00a7l";
	}

	public static String whiteBold() {
		return "\u00a7f\u00a7l";
	}
}
