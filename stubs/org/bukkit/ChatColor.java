// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {

	BLUE, GREEN, AQUA, RED, GOLD, YELLOW;

	@Override
	public String toString() {
		return "\u00a7" + "9abc6e".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
