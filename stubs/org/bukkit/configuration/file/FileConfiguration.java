// Stand-in for Bukkit's FileConfiguration, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private boolean copyDefaults;

	public FileConfiguration() {
		super(null);
	}

	public FileConfiguration options() {
		return this;
	}

	public void header() {
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void load(Path file) {
		try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : null;
				InputStream defaults = FileConfiguration.class.getResourceAsStream("/config.yml")) {
			values = in == null ? new LinkedHashMap<>() : new Yaml().load(in);
			// Fills missing keys from the bundled config.yml only with copyDefaults set; Bukkit's
			// plugin config falls back to those defaults without it.
			if (copyDefaults) {
				fill(values, new Yaml().load(defaults));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void fill(Map<String, Object> to, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = to.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map) {
				fill((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}
}
