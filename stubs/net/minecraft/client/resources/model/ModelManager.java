// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Answers a loaded model, else the missing model. */
public class ModelManager {
    private final BakedModel missing = new BakedModel(new ResourceLocation("minecraft", "builtin/missing"));
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public BakedModel getModel(ResourceLocation location) {
        return models.getOrDefault(location, missing);
    }

    /** Loads a model whose assets/<namespace>/models/<path>.json is on the class path. */
    public void load(ResourceLocation location) {
        String file = "assets/" + location.namespace() + "/models/" + location.path() + ".json";
        if (ModelManager.class.getClassLoader().getResource(file) != null) {
            models.put(location, new BakedModel(location));
        }
    }
}
