/*
 * Stand-in for the game's resource key: the id it names, such as minecraft:the_nether.
 */
package net.minecraft.resources;

public record ResourceKey<T>(String location) {}
