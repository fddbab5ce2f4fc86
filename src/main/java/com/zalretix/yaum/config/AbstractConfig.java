/*
 * Wraps one shared Forge config spec builder so subclasses can declare categories and typed values
 * in a single style. Each value helper adds " (default: X)" to the comment, uses the value name as
 * its translation key, and defines the value on the builder, returning the handle used to read it
 * later. Categories nest by push and pop on that same builder, so calls to startCategory and
 * endCategory must balance, and every value defined between them lands in the open category.
 */
package com.zalretix.yaum.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public abstract class AbstractConfig
{
    /**
     * Every category and value is defined into this one builder, so the order of calls on it sets
     * the layout of the spec.
     */
    final ForgeConfigSpec.Builder builder;

    public AbstractConfig(ForgeConfigSpec.Builder builder)
    {
        this.builder = builder;
    }

    protected ForgeConfigSpec.Builder startCategory(String name)
    {
        return builder.push(name);
    }

    /**
     * The comment is attached to the category being pushed, not to the first value inside it.
     */
    protected ForgeConfigSpec.Builder startCategory(String name, String... comment)
    {
        return builder.comment(comment).push(name);
    }

    protected ForgeConfigSpec.Builder endCategory()
    {
        return builder.pop();
    }

    protected ForgeConfigSpec.BooleanValue booleanConfig(String name, String category, boolean defaultValue, String comment)
    {
        return booleanConfig(name, category, defaultValue, comment, false);
    }

    /**
     * With requiresWorldRestart the value is marked for world restart and the comment gets a
     * suffix, so default true gives "text (default: true) - RELOAD REQUIRED".
     */
    protected ForgeConfigSpec.BooleanValue booleanConfig(String name, String category, boolean defaultValue, String comment, boolean requiresWorldRestart)
    {
        if(requiresWorldRestart)
        {
            return builder
                    .worldRestart()
                    .comment(comment + " (default: " + defaultValue + ") - RELOAD REQUIRED")
                    .translation(name)
                    .define(name, defaultValue);
        }
        return builder
                .comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .define(name, defaultValue);
    }

    /**
     * defineInRange limits accepted values to min through max inclusive; the int, double and long
     * helpers differ only in the number type.
     */
    protected ForgeConfigSpec.IntValue intConfig(String name, String category, int defaultValue, int min, int max, String comment)
    {
        return builder.comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .defineInRange(name, defaultValue, min, max);
    }

    protected ForgeConfigSpec.DoubleValue doubleConfig(String name, String category, double defaultValue, double min, double max, String comment)
    {
        return builder.comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .defineInRange(name, defaultValue, min, max);
    }

    protected ForgeConfigSpec.LongValue longConfig(String name, String category, long defaultValue, long min, long max, String comment)
    {
        return builder.comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .defineInRange(name, defaultValue, min, max);
    }

    protected ForgeConfigSpec.ConfigValue<String> stringConfig(String name, String category, String defaultValue, String comment)
    {
        return builder.comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .define(name, defaultValue);
    }

    /**
     * defineInList accepts only values found in validValues.
     */
    protected ForgeConfigSpec.ConfigValue<String> stringConfig(String name, String category, String defaultValue, List<? extends String> validValues, String comment)
    {
        return builder.comment(comment + " (default: " + defaultValue + ")")
                .translation(name)
                .defineInList(name, defaultValue, validValues);
    }

    /**
     * Each element is checked with String.class::isInstance, and the shown default is formatted by
     * joinList.
     */
    protected ForgeConfigSpec.ConfigValue<List<? extends String>> stringListConfig(String name, String category, List<? extends String> defaultValue, String comment)
    {
        return builder.comment(comment + " (default: " + joinList(defaultValue) + ")")
                .translation(name)
                .defineList(name, defaultValue, String.class::isInstance);
    }

    /**
     * Quotes each non-empty element and joins them with commas, skipping empty strings, so ["a",
     * "", "b"] becomes ["a","b"] and an empty list becomes [].
     */
    private String joinList(List<? extends String> list)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for(String s : list)
        {
            if(!"".equals(s))
            {
                builder.append("\"").append(s).append("\"");
                builder.append(",");
            }
        }
        // The length check keeps the opening bracket when no element was appended, so only a
        // trailing comma is removed.
        if(builder.length() > 1 && builder.charAt(builder.length()-1) == ',')
        {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");
        return builder.toString();
    }
    /**
     * Defines an entry named "disabled" with default false in whatever category is currently open,
     * so a field can still hold a handle when its feature's mod is absent.
     */
    protected ForgeConfigSpec.BooleanValue disabledConfig()
    {
        return builder.comment("This feature is disabled because the required mod is not loaded")
                .define("disabled", false);
    }
}
