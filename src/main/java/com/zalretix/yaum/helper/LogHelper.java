/*
 * Thin wrappers over YaumMod.LOGGER that add a bracketed prefix; debug and special write only
 * while YaumMod.debug is true, and error writes at info level with an [ERROR] prefix.
 */
package com.zalretix.yaum.helper;

import com.zalretix.yaum.YaumMod;

public class LogHelper
{
    public static void info(Object o)
    {
        YaumMod.LOGGER.info("[INFO] : {}", o);
    }

    public static void warn(Object o)
    {
        YaumMod.LOGGER.warn("[WARNING] : {}", o);
    }

    public static void debug(Object... o)
    {
        if (YaumMod.debug)
        {
            YaumMod.LOGGER.info("[DEBUG] : {}", o);
        }
    }

    public static void error(Object o)
    {
        YaumMod.LOGGER.info("[ERROR] : {}", o);
    }

    public static void special(String subject, Object o)
    {
        if (YaumMod.debug)
        {
            YaumMod.LOGGER.info("[{}] : {}", subject, o);
        }
    }
}
