/*
 * Stand-in for the game's level: only the key of its dimension.
 */
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public record Level(ResourceKey<Level> m_46472_) {}
