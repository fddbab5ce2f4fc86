// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: Mojang's logger lookup: the calling class's slf4j logger.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
    public static Logger getLogger() { return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass()); }
}
