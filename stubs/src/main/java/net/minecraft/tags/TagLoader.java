// Stand-in for Minecraft's TagLoader: an item tag "ns:path" is the union of every
// data/ns/tags/item/path.json on the classpath; a value "#ns:other" takes in that tag too.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class TagLoader {
	private static final Map<ResourceLocation, Set<ResourceLocation>> ITEM_TAGS = new HashMap<>();

	public static synchronized Set<ResourceLocation> itemTag(ResourceLocation tag) {
		Set<ResourceLocation> entries = ITEM_TAGS.get(tag);
		if (entries != null)
			return entries;
		entries = new HashSet<>();
		ITEM_TAGS.put(tag, entries);
		try {
			for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data/" + tag.getNamespace() + "/tags/item/" + tag.getPath() + ".json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// The replace and required flags are ignored: every file is merged and every
					// id kept, whereas the game lets replace discard earlier files and drops
					// absent optional entries.
					for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
						if (id.startsWith("#"))
							entries.addAll(itemTag(ResourceLocation.parse(id.substring(1))));
						else
							entries.add(ResourceLocation.parse(id));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return entries;
	}
}
