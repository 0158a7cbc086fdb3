/*
 * Static chosen-frame positions shared by galleries and editors; both default to 0.
 */
package com.zentetix.ptiflexmaker2018bannerposter.utili;

/**
 * The frames chosen in the galleries, as adapter positions, read by the editors.
 */
public class Utili {
	public static int int_single_num;
	public static int int_dual_num;
}
