// Stand-in for the fanciful library: sends the parts as Minecraft's JSON chat text.
package mkremins.fanciful;

import org.bukkit.entity.Player;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FancyMessage {

	private final JsonArray parts = new JsonArray();
	private JsonObject part;

	public FancyMessage(String firstPartText) {
		then(firstPartText);
	}

	public FancyMessage then(String text) {
		part = new JsonObject();
		part.addProperty("text", text);
		parts.add(part);
		return this;
	}

	public FancyMessage suggest(String command) {
		return event("clickEvent", "suggest_command", command);
	}

	public FancyMessage link(String url) {
		return event("clickEvent", "open_url", url);
	}

	public FancyMessage tooltip(String text) {
		return event("hoverEvent", "show_text", text);
	}

	private FancyMessage event(String kind, String action, String value) {
		JsonObject event = new JsonObject();
		event.addProperty("action", action);
		event.addProperty("value", value);
		part.add(kind, event);
		return this;
	}

	public void send(Player player) {
		// Sends the JSON as plain text; fanciful delivers it so the client shows it as rich chat.
		player.sendMessage(parts.toString());
	}
}
