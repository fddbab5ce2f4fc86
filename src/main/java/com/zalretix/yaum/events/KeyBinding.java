/*
 * Defines the mod's one key mapping, F7 by default, which ClientEventHandler registers and polls
 * to toggle the F7 overlay.
 */
package com.zalretix.yaum.events;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBinding
{
    /**
     * Both strings serve as translation keys for the controls screen.
     */
    public static final String KEYBINDING_CATEGORY = "key.category.yaum";
    public static final String KEYBINDING_F7 = "key.yaum.f7";

    /**
     * F7 is the default; conflicts are judged only while in game.
     */
    public static final KeyMapping F7_KEY = new KeyMapping(KEYBINDING_F7, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_F7, KEYBINDING_CATEGORY);
}
