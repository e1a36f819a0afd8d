// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {

	protected Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		// Looks the key up literally; Bukkit splits dotted paths into nested sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = values.get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
