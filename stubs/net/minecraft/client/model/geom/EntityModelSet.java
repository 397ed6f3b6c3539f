// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
